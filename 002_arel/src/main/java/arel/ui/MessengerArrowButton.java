/*
 * Builds the up and down arrow buttons for the messenger scroll bars. A static block cuts two
 * sprite strips into 15x15 icons that all instances share. The constructor uses those icons for
 * NORTH or SOUTH when RDialog.sStateFlag is 0 and the caller did not ask for the default icon.
 * Otherwise, or when a strip is missing, it falls back to a 16x16 button with a
 * ScrollBarButtonIcon. The direction is stored before either path runs.
 */
package arel.ui;

import arel.ImageResources;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

class MessengerArrowButton extends JButton implements SwingConstants
{
	
    /**
     * Holds the SwingConstants value passed to the constructor; only NORTH and SOUTH can get the
     * image icons.
     */
    protected int direction;
    
	// scroll bar images
	private static ImageIcon SCROLL_UP_IMAGE 		 	= null;
	private static ImageIcon SCROLL_UP_OVER_IMAGE	 	= null;
	private static ImageIcon SCROLL_UP_PRESSED_IMAGE 	= null;
	private static ImageIcon SCROLL_UP_DISABLED_IMAGE 	= null;
	private static ImageIcon SCROLL_DOWN_IMAGE 		 	= null;
	private static ImageIcon SCROLL_DOWN_OVER_IMAGE 	= null;
	private static ImageIcon SCROLL_DOWN_PRESSED_IMAGE	= null;
	private static ImageIcon SCROLL_DOWN_DISABLED_IMAGE = null;
	
	// initialize images
	static
	{
		try
		{
			// Each strip holds four 15-pixel frames side by side at x 0, 15, 30 and 45, used as
			// the normal, rollover, pressed and disabled icons. Any exception, such as a strip
			// narrower than 60 pixels, stops the whole block and leaves the remaining icons null.
			BufferedImage img = ImageIO.read(ImageResources.getResource(ImageResources.SCROLL_UP_IMAGES));
			if (img != null) {
				SCROLL_UP_IMAGE = new ImageIcon(img.getSubimage(0,0,15,15));
				SCROLL_UP_OVER_IMAGE = new ImageIcon(img.getSubimage(15,0,15,15));
				SCROLL_UP_PRESSED_IMAGE = new ImageIcon(img.getSubimage(30,0,15,15));
				SCROLL_UP_DISABLED_IMAGE = new ImageIcon(img.getSubimage(45,0,15,15));
			}
			img = ImageIO.read(ImageResources.getResource(ImageResources.SCROLL_DOWN_IMAGES));
			if (img != null) {
				SCROLL_DOWN_IMAGE = new ImageIcon(img.getSubimage(0,0,15,15));
				SCROLL_DOWN_OVER_IMAGE = new ImageIcon(img.getSubimage(15,0,15,15));
				SCROLL_DOWN_PRESSED_IMAGE = new ImageIcon(img.getSubimage(30,0,15,15));	
				SCROLL_DOWN_DISABLED_IMAGE = new ImageIcon(img.getSubimage(45,0,15,15));
			}
			img = null;
		} catch(Exception exc) { /* IGNORED */ }
	}
    
    /**
     * Creates a new arrow button.
     */
    public MessengerArrowButton(int direction, boolean useDefaultIcon)
    {            	
    	// The flag is read once, so every check in this constructor uses that same reading.
    	int stateFlag = RDialog.sStateFlag;
    	try
    	{
    		// not opaque, rollover enabled, no focus request
    		setOpaque(false);
    		setRolloverEnabled(true);            
    		setRequestFocusEnabled(false);

    		// store the direction
    		setDirection(direction);

    		boolean setDefault = useDefaultIcon;
    		if (stateFlag == 0 && !setDefault)
    		{
    			switch (direction)
    			{		    			
    			case NORTH:
    				// Only SCROLL_UP_IMAGE is tested; the rollover, pressed and disabled icons
    				// from the same strip are set as they stand.
    				if (SCROLL_UP_IMAGE != null && stateFlag == 0) {
    					setPreferredSize(new Dimension(15, 15));
    			    	setSize(15, 15);	        			
    			    	setBorder(BorderFactory.createLineBorder(Theme.SCROLL_BUTTON_BORDER));
    			    	setIcon(SCROLL_UP_IMAGE);
    			    	setRolloverIcon(SCROLL_UP_OVER_IMAGE);
    			    	setPressedIcon(SCROLL_UP_PRESSED_IMAGE);
    			    	setSelectedIcon(SCROLL_UP_PRESSED_IMAGE);
    			    	setDisabledIcon(SCROLL_UP_DISABLED_IMAGE);
    				} else {
    					// A missing strip switches this button to the default icon instead of
    					// leaving it blank.
    					setDefault = true;
    				}
    				break;
    				
    			case SOUTH:
    				if (SCROLL_DOWN_IMAGE != null && stateFlag == 0) {
    					setPreferredSize(new Dimension(15, 15));
			        	setSize(15, 15);	        			
			        	setBorder(BorderFactory.createLineBorder(Theme.SCROLL_BUTTON_BORDER));	        			
			        	setIcon(SCROLL_DOWN_IMAGE);
			        	setRolloverIcon(SCROLL_DOWN_OVER_IMAGE);
			        	setPressedIcon(SCROLL_DOWN_PRESSED_IMAGE);
			        	setSelectedIcon(SCROLL_DOWN_PRESSED_IMAGE);
			        	setDisabledIcon(SCROLL_DOWN_DISABLED_IMAGE);
    				} else {
    					setDefault = true;
    				}	
    				break;

    			// Other directions, such as EAST or WEST, keep setDefault false on this path and
    			// so get neither kind of icon.
    			default:
    				break;
    			}  
    		}
    		if (setDefault) {
    			setIcon(new ScrollBarButtonIcon(direction));	        
    			setBorderPainted(false);
    			setBorder(null);
    			setPreferredSize(new Dimension(16, 16));
    			setSize(16, 16);	        
    			setBackground(new Color(239,239,239));
    		}
    	}
    	catch (Exception e) { e.printStackTrace(); }
    }


    /**
     * Set the direction of the Arrow.
     * one of the SwingConstants NORTH, SOUTH
     */
    public void setDirection(int direction)
    {
        this.direction = direction;
    }
}
