/*
 * Renders a call-list cell as a panel with a name label and a centred contact-image box, filled
 * from an MVCInfo value. getTableCellRendererComponent sets the row background from selection and
 * row parity, and picks the font from the call's updated flag. It shortens the user name through
 * getStringByWidth to fit column 1, and stores the image and border choice in fields that the
 * image label's paintComponent reads at paint time. One instance is reused for every cell, so each
 * call overwrites that shared state before the cell is painted. All three methods branch on the
 * static renderMode, which the date and duration renderers also read.
 */
package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

public class MVCContactColumn extends JPanel implements TableCellRenderer
{
	private JLabel lblName = null;
	private JLabel lblImage = null;
	/**
	 * Set for each cell by getTableCellRendererComponent and read later by lblImage's
	 * paintComponent, so they always hold the values of the row rendered last.
	 */
	private Image contactImage = null;
	private boolean mHasImageBorder = true;
    /**
     * Static and shared by every renderer instance; 0 selects the normal path tested throughout,
     * and any other value takes the alternate branches.
     */
    public static int renderMode = 0x00000000;
    
    private static final String STRINGS[] = new String[]{

"",
"",
""};
	
    public MVCContactColumn()
    {
        super(new BorderLayout());
        try {
        	setOpaque(true);
        	setBorder(Theme.PANEL_BORDER);
        	// Name
        	lblName = new JLabel(){
        	    // Text without newlines is left to the normal JLabel painting. Text with newlines
        	    // is split and drawn line by line, since a JLabel would draw it on one line. Any
        	    // exception while painting is swallowed.
        	    public void paintComponent(Graphics g) {
        	        int tempRenderMode = MVCContactColumn.renderMode;
        	        try{
        	            String text = getText();
        	            if(tempRenderMode == 0){
                	        if (null == text)
                	            return;
        	            }
        	            String[] aText = text.split("\n");
        	            if(tempRenderMode == 0){
                	        if (null == aText || aText.length <= 1){
                	            super.paintComponent(g);
                	            if(tempRenderMode == 0){
                    	            return;
                	            }
                	        }
        	            }
        	            // Multi-line text is drawn line by line
        	            g.setFont(getFont());
        	            g.setColor(getForeground());
        	            // Baselines start 16 px from the top and step 14 px per line at x = 4, so
        	            // three lines land at y 16, 30 and 44.
        	            int yPosition = 16;
        	            for(int i=0; i < aText.length; i++){
        	                g.drawString(aText[i], 4, yPosition);
        	                yPosition += 14;        	            
        	                // In mode 0 every line is drawn; any other mode stops after the first
        	                // line.
        	                if(tempRenderMode == 0)
        	                    if(tempRenderMode == 0)
        	                        continue;
        	                return;
        	            }
        	        } catch (Exception e) {
        	            // do nothing
        	        }
        	    }
        	};
        	add(lblName, STRINGS[0x1]);
        	lblName.setFont(Theme.DEFAULT_FONT);
        	lblName.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 0));
        	lblName.setForeground(Color.BLACK);
        	lblName.setVerticalAlignment(SwingConstants.CENTER);
        	
        	// Image
        	lblImage = new JLabel()
        	{
        	    // Centres a fixed 36x30 box in whatever size the label has: a 36x40 label gives x
        	    // = 0 and y = 5. The image is scaled into that box, and the outline is drawn one
        	    // pixel in so it stays inside 36x30.
        	    public void paintComponent(Graphics g)
        	    {
        	        try {
        	            int w = getWidth();
        	            int h = getHeight();
                        int imageWidth = 36;
                        int imageHeight = 30;
                        int x = (w - imageWidth)/2;
                        int y = (h - imageHeight)/2;
                        
            	        if(MVCContactColumn.renderMode == 0){
            	            if(null != contactImage)
            	                g.drawImage(contactImage, x, y, imageWidth, imageHeight, null);
            	        }
            	        if (mHasImageBorder) {
            	            g.setColor(Theme.IMAGE_BORDER_COLOR);
            	            g.drawRect(x, y , imageWidth - 1, imageHeight - 1);
            	        }
        	        } catch (Exception e) {
        	            // do nothing
        	        }
        	    }
        	};
        	// Preferred size matches the painted box so the layout reserves exactly that space for
        	// it.
        	lblImage.setPreferredSize(new Dimension(36, 30));
            lblImage.setSize(36, 30);
        	add(lblImage, STRINGS[0x2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    

    public Component getTableCellRendererComponent(JTable table, Object value, 
    	boolean isSelected, boolean hasFocus, int row, int column)
    {
	    int tempRenderMode = MVCContactColumn.renderMode;
        try {
      	    // In mode 0, selection takes precedence over striping, and odd rows otherwise get the
      	    // odd-row colour. In any other mode every branch ends on EVEN_ROW_BACKGROUND.
      	    if (tempRenderMode == 0 && isSelected)
      	    {
      	        setBackground(Theme.SELECTED_ROW_BACKGROUND);
      	    }else if(tempRenderMode == 0 ? row % 2 != 0 : isSelected)
      	    {
      	        setBackground(Theme.ODD_ROW_BACKGROUND);
      	        if(tempRenderMode != 0)
      	            setBackground(Theme.EVEN_ROW_BACKGROUND);
      	    }else{
      	        setBackground(Theme.EVEN_ROW_BACKGROUND);
      	    }
    	   if(tempRenderMode == 0){
        	// A value that is not an MVCInfo, null included, returns with only the background
        	// changed.
        	if (!(value instanceof MVCInfo ))
        		return this;
    	   }
    	   
    	   MVCInfo vcInfo = (MVCInfo)value;
    	   
    	   if(tempRenderMode == 0){
                   // Calls not flagged as updated are shown in the unread font.
                   if (!vcInfo.isUpdatedCall())
                       lblName.setFont(Theme.UNREAD_FONT);
                   else
                       lblName.setFont(Theme.DEFAULT_FONT);
    	   }
           if(tempRenderMode != 0)
               lblName.setFont(Theme.UNREAD_FONT);        

            // Display users name in label.
            if (null != vcInfo.mUserName)
            {
                // The width is always read from column 1's preferred width, whatever column this
                // renderer serves. For a 200 px column, 152 px are left for the name.
                int width = table.getColumnModel().getColumn(1).getPreferredWidth();
                //image width is 36 + gap is 12
                width -= 48;
                // The shortened text is also written back into the MVCInfo, so rendering changes
                // the model object.
                vcInfo.mDisplayName = getStringByWidth(vcInfo.mUserName, width, 
                            lblName.getFontMetrics(lblName.getFont()));
                
                lblName.setText(vcInfo.mDisplayName);
                
                if(tempRenderMode != 0)
                    lblName.setText("");
            }
            else
            {
                lblName.setText("");
            }
            // Conference calls, which have more than one distinct user ID, are painted without the
            // image outline.
            if (vcInfo.isConference()) {
                mHasImageBorder = false;
                if(tempRenderMode != 0)
                    mHasImageBorder = true;
            } else {
                mHasImageBorder = true;
            }
    
            setToolTipText(vcInfo.mContactColumnToolTip);        
            contactImage = vcInfo.getUserImage();
         } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Returns source unchanged when its pixel width fits nwidth. Otherwise it cuts the last four
     * characters and appends STRINGS[0] on each pass. It stops once the text fits or is four
     * characters or shorter, even if it is still too wide. An exception returns whatever was
     * shortened so far.
     */
    private String getStringByWidth(String source, int nwidth, FontMetrics fm)
    {
        int tempRenderMode = MVCContactColumn.renderMode;
        try{
            int width = fm.stringWidth(source);
            int limit = nwidth;
            
		    if(tempRenderMode == 0){            
            if (width <= nwidth)
                return source;
            // from here on the character count is compared with the minimum length of 4
            width = source.length();
            limit = 4;
		    }
		    
		    // Drop four characters at a time and append the suffix until the text fits
		    while (width > limit && fm.stringWidth(source) > nwidth){
		    source = source.substring(0, source.length() - 4);
    	    source += STRINGS[0];
                if(tempRenderMode != 0)
                    break;
                width = source.length();
                limit = 4;
            }
            
        } catch (Exception e){
        }
        
    	return source;
    }

    

}
