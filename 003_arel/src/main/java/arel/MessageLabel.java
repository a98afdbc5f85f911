/*
 * Paints one message entry: an avatar in a bordered box with a small badge over its corner, a
 * header of one or more lines, then the wrapped body text below it. The constructors, setContent
 * and setContentWithTitle only fill the shared fields image, badgeImage, tooltipText and text, and
 * paintComponent draws whatever those fields hold. The header is built from the contact's name
 * with the default account domain cut off, then width-limited by wrapText. The body goes through
 * the shared TextWrapper at 125 pixels. Only setContentWithTitle repaints, so callers of
 * setContent must trigger a repaint themselves.
 */
package arel;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JLabel;

class MessageLabel extends JLabel implements Theme
{
	private Image image = null,badgeImage = null;
	/**
	 * The avatar occupies x 7 to 41 and y 6 to 34, with its border drawn one pixel outside that.
	 * The badge at 32,3 overlaps the avatar's top right corner.
	 */
	private Rectangle iconBounds = new Rectangle(7,6,34,28),
			badgeBounds = new Rectangle(32,3,12,12);
	/**
	 * Text starts at x 48, just right of the avatar border. The header's first baseline is y 18,
	 * and each later line moves down 14 pixels.
	 */
	private int textX = 48,textY=18,textWidth = 36;
	public String text = null;
	private String tooltipText = null;
	/**
	 * Metrics of textFont, which wrapText uses to measure the header width; they are fixed when
	 * the label is built.
	 */
	private FontMetrics m = getFontMetrics( textFont ); 
	/**
	 * Marker that wrapText appends when it shortens text; the header builders test for it to
	 * decide how extra text is joined.
	 */
	private static final String lineSeparator = decode( "" );
	/**
	 * Shared wrapper that turns body text into newline-separated lines no wider than 125 pixels in
	 * textFont.
	 */
	protected static TextWrapper decoder = TextWrapper.getInstance();

	/**
	 * Decodes an embedded string with the repeating five-value XOR key.
	 */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 98; break;
				case 1: key = 25; break;
				case 2: key = 112; break;
				case 3: key = 34; break;
				default: key = 59; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// The result is interned, so equal decoded strings share a single instance.
		return new String(chars).intern();
	}

	public MessageLabel(Contact contact,String b){
		super(); 
		  try{
			// The body comes from b; the header comes from the contact's name alone.
			text = decoder.wrap( b,125, textFont);
			if(contact != null){
			
			     // If the contact has no avatar, the default image is loaded; if that load fails,
			     // image stays null and paintComponent skips it.
			     image = contact.getAvatar() != null ? contact.getAvatar() : null;
					 if(image == null){
						  try{
							image = ImageLoader.loadImage( ImageLoader.DEFAULT_IMAGE );
						  }catch(Exception ex){}
					
					 }
			  
				 
				 // Any exception here or later in this block falls to the outer catch, which
				 // prints it and leaves the header unset.
				 badgeImage = IconCache.getInstance().getSheetButtonIcon( contact.getIconId(), (short)0).getImage();
				 
				String st = contact.getName();
				 /**
				   * If  match is simple name then strip out default domain name
				  */
					  String match="@"+AccountSettings.getInstance().getDomain();			 
					  
					 // The search is case-insensitive but the cut is made on the original string.
					 // For example, a match found at index 3 keeps the first 3 characters. A name
					 // that begins with the match (idx 0) is left whole.
					 if(st.toLowerCase().indexOf( match )!=-1){
						 int idx =  st.toLowerCase().indexOf( match );
					      if(idx > 0 && idx < st.trim().length())st = st.substring(0,idx);
					}
				  tooltipText = wrapText(st, 125,m);
			
			}else{
				try{
					image = ImageLoader.loadImage( ImageLoader.DEFAULT_IMAGE );
				}catch(Exception ex){}
			}
			
		
		 }catch(Exception ex){
		 ex.printStackTrace();
		 }
	}
	
	public MessageLabel(Contact contact,String b,String title){
		super(); 
		  try{
			// Here title becomes the body, while b is appended to the header further down.
			text = decoder.wrap( title,125, textFont);
			if(contact != null){
			
			     image = contact.getAvatar() != null ? contact.getAvatar() : null;
					 if(image == null){
						  try{
							image = ImageLoader.loadImage( ImageLoader.DEFAULT_IMAGE );
						  }catch(Exception ex){}
					
					 }
			  
				 
				 badgeImage = IconCache.getInstance().getSheetButtonIcon( contact.getIconId(), (short)0).getImage();
				 
				String st = null;
				// Header fallback order is full name, then nickname, then name, then email; each
				// blank value moves on to the next, and an empty string is used if all are null.
				if( contact.hasFullName())st = contact.getFullName();
				else {
					st = contact.getNickname();
								if(st==null || st.trim().length()==0)st = contact.getName();
								if(st==null || st.trim().length()==0)st = contact.getEmail();
				}
				 /**
				   * If  match is simple name then strip out default domain name
				  */
				 if(st == null)st = "";
				  String match="@"+AccountSettings.getInstance().getDomain();			 
					  
					 if(st.toLowerCase().indexOf( match )!=-1){
						 int idx =  st.toLowerCase().indexOf( match );
					      if(idx > 0 && idx < st.trim().length())st = st.substring(0,idx);
					}
				  tooltipText = wrapText(st, 125,m);
				// When the header was shortened (it ends with the marker), b starts a new line.
				// Otherwise b follows a space and the combined header is wrapped again at 125
				// pixels.
				if( b != null) {
				    if(tooltipText != null && tooltipText.trim().endsWith( lineSeparator )){
						tooltipText += "\n" + b;
					}else{
						tooltipText += " " + b;
					 tooltipText = decoder.wrap( tooltipText,125, textFont);
					}
				  }
			}else{
				try{
					image = ImageLoader.loadImage( ImageLoader.DEFAULT_IMAGE );
				}catch(Exception ex){}
			}
			
		
		 }catch(Exception ex){
		 ex.printStackTrace();
		 }
	}
	   
	/**
	 * Update the content of this label.
	 */
	public void setContent(Contact contact,String border,String b){
		  try{
		  text = decoder.wrap(b, 125, textFont); 
			if(contact != null){
			
			     image = contact.getAvatar() != null ? contact.getAvatar() : null;
					 if(image == null){
						  try{
							image = ImageLoader.loadImage( ImageLoader.DEFAULT_IMAGE );
						  }catch(Exception ex){}
					
					 }
			  
				 
				 badgeImage = IconCache.getInstance().getSheetButtonIcon( contact.getIconId(), (short)0).getImage();
				 
				  // The header uses the name directly; a null name throws at toLowerCase and lands
				  // in the outer catch.
				  tooltipText = contact.getName();
				 /**
				   * If  match is simple name then strip out default domain name
				  */
					  String match="@"+AccountSettings.getInstance().getDomain();			 
					  
					 if(tooltipText.toLowerCase().indexOf( match )!=-1){
						 int idx =  tooltipText.toLowerCase().indexOf( match );
					      if(idx > 0 && idx < tooltipText.trim().length())tooltipText=tooltipText.substring(0,idx);
					}
				  tooltipText = wrapText(tooltipText, 125,m);
				// border is joined to the header by the same rule as b in the three-argument
				// constructor.
				if( border != null) {
				    if(tooltipText != null && tooltipText.trim().endsWith( lineSeparator )){
						tooltipText += "\n" + border;
					}else{
						tooltipText += " " + border;
					 tooltipText = decoder.wrap( tooltipText,125, textFont);
					}
				  }
			}else{
				try{
					image = ImageLoader.loadImage( ImageLoader.DEFAULT_IMAGE );
				}catch(Exception ex){}
			}
			
		 }catch(Exception ex){
		 ex.printStackTrace();
		 }
	}
	
	/**
	 * Update the content of this label and repaint it.
	 */
	public void setContentWithTitle(Contact contact,String border){
		  try{
		  // The body comes from the border argument, and the header is the domain-trimmed name
		  // with nothing appended.
		  text = decoder.wrap(border, 125, textFont); 
			if(contact != null){
			     image = contact.getAvatar() != null ? contact.getAvatar() : null;
					 if(image == null){
						  try{
							image = ImageLoader.loadImage( ImageLoader.DEFAULT_IMAGE );
						  }catch(Exception ex){} 
					 }
					 badgeImage = IconCache.getInstance().getSheetButtonIcon( contact.getIconId(), (short)0).getImage();
					 String st = contact.getName();
				 /**
				   * If  match is simple name then strip out default domain name
				  */
					  tooltipText = st;
					  String match="@"+AccountSettings.getInstance().getDomain();			 
					  
					 if(tooltipText.toLowerCase().indexOf( match )!=-1){
						 int idx =  tooltipText.toLowerCase().indexOf( match );
					      if(idx > 0 && idx < tooltipText.trim().length())tooltipText=tooltipText.substring(0,idx);
					}
				  tooltipText = wrapText(tooltipText, 125,m);
			}else{
				try{
					image = ImageLoader.loadImage( ImageLoader.DEFAULT_IMAGE );
				}catch(Exception ex){}
			}
			
		repaint();
		 }catch(Exception ex){
		 ex.printStackTrace();
		 }
	}
	
	
	
	/**
	 * Cuts the text at the given pixel width and appends the separator when it was shortened.
	 */
	private String wrapText(String s,int w,FontMetrics m) {
		// Builds the prefix one character at a time until its measured width reaches w or the
		// string ends; the character that reaches w is kept, so the result can be slightly wider
		// than w.
		boolean f = AudioDevice.devicePlaying;
		String st = "";
		 try {
		 
		 int len = 0;
		 int i = 0;
		  while(true) {
			 if(i < s.length()) {
				 st += s.charAt(i);
				 len = m.stringWidth(st);
				 if(f)break;
				 if(len < w) {
					 ++i;
					 continue;
				 }
			 }
			 // A prefix that equals s means nothing was cut, giving 0. For example, a 200-pixel
			 // name stops at the first prefix reaching 125 pixels, which differs from s, so the
			 // marker is appended.
			 len = st.compareTo(s);
			 break;
		 }
		    if(len != 0)st +=  lineSeparator;
			 return st;
		}catch(Exception ex) { return s; }
	}

	/**
	 * For each message show icon, border and text.
	 * @see javax.swing.JComponent#paintComponent(Graphics)
	 */
	 @Override
	 public void paintComponent( Graphics g ){
		 // Header lines are drawn first and body lines continue from the same y. Each line is
		 // drawn twice: once one pixel to the left in a darker colour, then in place, for a shadow
		 // effect.
		 boolean f = AudioDevice.devicePlaying;
		 try{
			Color c = g.getColor();
			g.setColor( borderColor );
			g.drawRect( iconBounds.x - 1,iconBounds.y - 1,iconBounds.width + 2,iconBounds.height + 2 );
			if( image != null )  g.drawImage( image,iconBounds.x,iconBounds.y,iconBounds.width,iconBounds.height,null );
			if(badgeImage != null)g.drawImage( badgeImage, badgeBounds.x,badgeBounds.y,badgeBounds.width,badgeBounds.height,null );			 
	  	    g.setFont( labelFont );
			int y = textY;
			if(tooltipText!= null){
			  String a[] = tooltipText.split("\n");
			  for(int i=0;i < a.length;++i ){
					g.setColor( textColor.darker() );
					g.drawString(a[i],textX -1,y );
					g.setColor( textColor );
					g.drawString(a[i],textX,y );
					y += 14;
					if(f)return;
				}
			}
			if(text != null){
				  String a[] = text.split("\n");
				  for(int i=0;i < a.length;++i ){
					    g.setColor(  Color.DARK_GRAY );
						g.drawString(a[i],textX -1,y );
						g.setColor( shadowColor );
						g.drawString(a[i],textX,y );
						y += 14;
						if(f)return;
				 }	
			}
			// Restores the caller's colour so later painting on g is unaffected.
			g.setColor( c );
		 }catch(Exception e){e.printStackTrace();}
	 }
	 
	/**
	   * Clear the images, bounds and texts of this label.
	 */
	public void clear(){
		try{
		// The bounds and metrics are nulled as well, so painting after this call throws at the
		// first drawRect and only prints the stack trace.
		image = null; badgeImage = null; iconBounds = null; badgeBounds = null; text = null; tooltipText = null; this.m = null;
		}catch(Exception ex){}
	}

	} // End of MessageLabel
