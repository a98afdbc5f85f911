/*
 * Renders the rows of a JTable that mixes ContactListGroup header rows with Contact rows. Each
 * group or contact caches its own ContactsGroupRenderer, so the shared instance registered with
 * the table mostly looks up or creates that per-row renderer and returns it. A group row is a
 * label showing a toggle icon and the name with its count, with a translucent gradient painted
 * over it. A contact row embeds the contact's ContactView, laid out for one of three states, and
 * the row height follows that state.
 */
package arel;

import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ContactsGroupRenderer extends JLabel implements TableCellRenderer, MarkerInterface2 {

	/**
	 * Row this per-contact renderer last sized. Comparing it with the current row lets
	 * setRowHeight run only when the contact has moved.
	 */
	private int mRowIndex = -1;
	private Object mValue = null;
	private JTable mTable = null;
	
	/**
	 * Shared by all instances: the row height given to group rows and the height of the caption
	 * overlay in paint.
	 */
	public static int mCaptionHeight = 30;
	/**
	 * View state copied from the ContactView on first render. It selects the view method and,
	 * through getItemHeight, the row height; 1 unless set.
	 */
	private byte mCurrentState = 1;
	
	private ImageIcon mTreeClosed, mTreeOpened = null;
	
	private Rectangle mRectangle = null;
	
	private Color cSelBottom = new Color(38, 43, 54, 128);
	private Color cSelTop = new Color(197, 202, 212, 128);
	
	private Color cOverTop = new Color(76, 85, 107,  128);
	private Color cOverBottom = new Color(27, 32, 45, 128);	
			
	private Color cEmptyColor = new Color(0, 0, 0, 128);	
	
	/**
	 * Both gradients are created in paint whenever mGradientWidth is 0 or differs from the
	 * component width.
	 */
	private GradientPaint mGradientOnOver  = null;
	private GradientPaint mGradientOnSelect  = null;
	private int mGradientWidth = 0;
	
	/**
	 * Decoded once at class load. By use: 0 is the font family, 1 the BorderLayout constraint, 2
	 * the caption separator, and 3 and 4 are toString texts.
	 */
	private static final String[] STRINGS = {
		decode(""), decode(""), decode(""), decode(""), decode("")
	};
	
	// Strings are stored XOR-encoded with a 5-byte repeating key
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 49;
					break;
				case 1:
					key = 118;
					break;
				case 2:
					key = 23;
					break;
				case 3:
					key = 28;
					break;
				default:
					key = 82;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interned so equal decoded texts share one String instance.
		return new String(chars).intern();
	}
		
	/**
	 * Splits the toggle image into halves: the left half becomes mTreeClosed and the right half
	 * mTreeOpened. For a 32 px wide image, each half is 16 px, drawn at x=2 on a 20 px wide
	 * canvas.
	 */
	public ContactsGroupRenderer()
	{
		super();
		setLayout(new BorderLayout());
		
		Image icon = ImageResources.getImage( ImageResources.TREE_TOGGLE );
		
		int iconWidth = icon.getWidth(null);
		int iconHeight = icon.getHeight(null);		
				
		int iconLeft = (iconWidth - icon.getWidth(null)) / 2;
		BufferedImage baseImg = new BufferedImage( iconWidth , iconHeight, BufferedImage.TYPE_INT_RGB);
		
		Graphics gr = baseImg.getGraphics();
		gr.drawImage(icon, iconLeft, 0, null);
		
		BufferedImage combImg = new BufferedImage( iconWidth / 2 + 4 , iconHeight / 2 + 4, BufferedImage.TYPE_INT_RGB);
		combImg.getGraphics().drawImage(baseImg.getSubimage(0, 0, iconWidth / 2, iconHeight), 
										2, 0, iconWidth / 2 , iconHeight, null);		
		
		mTreeClosed = new ImageIcon(combImg);
		
		combImg = null;
		
		combImg = new BufferedImage( iconWidth / 2 + 4 , iconHeight / 2 + 4, BufferedImage.TYPE_INT_RGB);
		combImg.getGraphics().drawImage(baseImg.getSubimage(iconWidth / 2, 0, iconWidth / 2, iconHeight), 
										2, 0, iconWidth / 2, iconHeight, null);
		mTreeOpened = new ImageIcon(combImg);		
		
		combImg = null;		
		combImg = null;
		
		setFont(new Font(STRINGS[0], Font.BOLD, 12));
		setForeground( Color.WHITE );
	}	
	
	/**	@see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int) */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean isFocus, int rowIndex, int columnIndex) {

		// Any exception is printed, and the shared instance is returned as a fallback.
		try {

			// A group keeps its renderer, so only the first render sets its row to mCaptionHeight.
			if ( value instanceof ContactListGroup ) {

				ContactListGroup cg = ((ContactListGroup) value);		

				ContactsGroupRenderer gr = null;

				gr = cg.getRenderer();
				if ( gr == null ) {				

					gr = new ContactsGroupRenderer();	
					gr.setOpaque(false);
					gr.mValue = cg;					
					cg.setRenderer(gr);
					
					// Shown by Swing while the label is disabled, which happens for empty groups.
					gr.setDisabledIcon( mTreeClosed );
					table.setRowHeight(rowIndex, mCaptionHeight);
				} else
					gr = cg.getRenderer();
				
				
				if (cg.getCount() == 0) {
					gr.setEnabled( false  );	
				} else {
					gr.setIcon(cg.isExpanded() ? mTreeClosed : mTreeOpened);
					if (!gr.isEnabled()) gr.setEnabled(true);
				}				
				
				// The caption is the name, STRINGS[2], then the count; for a group with 3 members
				// it ends in "3".
				gr.setText( cg.getName() + STRINGS[2] + cg.getCount() + "" );
				
				return gr;		
				
			}
				
			// Any other value renders as this shared instance.
			if ( !(value instanceof Contact) )
				return this;
		
			
			ContactView cv = ((Contact) value).getContactView();
			Contact gCont = (Contact) value;			
			
			ContactsGroupRenderer cRend = null;

			cRend = gCont.getGroupRenderer();
			// First render of a contact: the renderer wraps the contact's view, sizes it for its
			// state, records the row, caches itself on the contact and sets the row height.
			if ( cRend == null) {				

				
				cRend = new ContactsGroupRenderer();

				cv.setParent(table);
				
				cRend.setLayout(new BorderLayout());				

				
				cRend.mCurrentState = cv.getCurrentState();
				
				switch(cRend.mCurrentState)	{ 
					case 0:
						cv.setSmallView(table.getWidth(), false);
					
					break;

					case 2:
						cv.setDetailView(table.getWidth(), false);
					break;

					case 1:
						cv.setLargeView(table.getWidth(), false);
					break;								
					
				}				
				cRend.mTable = table;
				cRend.add(((Contact) value).getContactView(), STRINGS[1]);			
				// mValue holds the ContactView, not the Contact; toString casts it on that basis.
				cRend.mValue = gCont.getContactView();
				
				cRend.mRowIndex = rowIndex;
				gCont.setGroupRenderer(cRend);				
				table.setRowHeight( rowIndex, cRend.getItemHeight());

				return cRend;
				
			} else
				cRend = gCont.getGroupRenderer();
			
			// Later renders reapply the view at the current table width, so the layout follows
			// table resizing.
			switch(cRend.mCurrentState)	{ 
				case 0:
					cv.setSmallView(table.getWidth(), false);				
				break;

				case 2:
					cv.setDetailView(table.getWidth(), false);
				break;

				case 1:
					cv.setLargeView(table.getWidth(), false);
				break;								
				
			}
			
			if(cRend.mRowIndex != rowIndex) {
				cRend.mRowIndex = rowIndex;
				table.setRowHeight( rowIndex, cRend.getItemHeight());
			}
			return cRend;

		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
		return this;
	}	
	
	
	/**
	 * Changes the recorded row; the next render calls setRowHeight again if the value differs from
	 * the row.
	 */
	public void setRowIndex(int ndx) {
		mRowIndex = ndx;		
	}	
	
	/**
	 * Maps state to pixels: 0 gives 50, 1 gives 90, 2 gives 36, and any other value gives 0.
	 */
	public int getItemHeight() {
		

		byte currentState = mCurrentState;
		
		switch(currentState)	{ 
			case 0:
				return 50;
			
			case 1:
				return 90;
			
			case 2:
				return 	36;
		}

		return 0;
	}
	
	
	@Override
	public String toString() {
		// A non-group mValue must be a ContactView, otherwise the cast throws.
		return (mValue == null) ? STRINGS[4] : STRINGS[3] + ((mValue instanceof ContactListGroup) ? ((ContactListGroup)mValue).getName() : ((ContactView)mValue).getContactName());			
	};
	
    
    @Override
    public void paint (Graphics g) {    	
        // The overlay is drawn after the label, with colours of alpha 128, so the text stays
        // visible beneath it.
        super.paint(g);

        Graphics2D g2 = (Graphics2D) g;   
                
        try	{
        	Color c = g.getColor();
        	
        	// Only group renderers draw the overlay; contact renderers stop here.
        	if (mValue == null || !(mValue instanceof ContactListGroup) ) return;    			
			ContactListGroup grp = (ContactListGroup)mValue;
			    		
			int acceptW = getWidth();
			int acceptH = mCaptionHeight;
		    
			if (grp.hasItems()) {    					
				
				if (mGradientWidth == 0 || mGradientWidth != getWidth()) {
					mGradientOnOver = new GradientPaint(0, 0, cOverTop, 0, acceptH,cOverBottom);
					mGradientOnSelect = new GradientPaint(0, 0, cSelTop, 0, acceptH,cSelBottom);
				}
									
				// Selection wins over visibility. With mCaptionHeight 30, the fill spans y=2 to
				// y=28.
				if (grp.isSelected()) {
				    			
						g2.setPaint(mGradientOnSelect);
					    g2.fillRect(0, 2, acceptW -1, acceptH - 4);	  
					    g2.setColor(Theme.SELECT_BORDER);
					    g2.drawRect(0, 2, acceptW -1, acceptH - 4);	    						    
					    
				} else if (grp.isVisible()) { 					
						g2.setPaint(mGradientOnOver);
					    g2.fillRect(0, 2, acceptW, acceptH - 4);	   			    
					    
					    g2.setColor(Theme.OVER_BORDER);
					    g2.drawRect(0, 2, acceptW -1, acceptH - 4);	  
				}  else {  
    				g2.setColor(cEmptyColor);
			    	g2.fillRect(0, 0, acceptW, acceptH); 
    			}									
			}
			
	        // Restores the colour captured before painting, so later drawing on g is unaffected.
	        g.setColor(c);
	        c = null;        
	        grp = null;	        
        } catch (Exception ex) {
        	ex.printStackTrace();
		}				
	}	
	
	
    
}
