/*
 * Shows the LoginPage owner's user image scaled inside a one-pixel colored frame on black, with
 * the label sized to the owner's user image size. On construction it installs a preview icon as
 * the owner's image when the owner has none.
 */
package arel;

import arel.ui.LoginPage;

import javax.swing.JLabel;

class ImagePreviewLabel extends JLabel {
    
    private java.awt.Color borderColor = new java.awt.Color(140,105,32);
    final LoginPage owner;
        
    public ImagePreviewLabel(LoginPage o) {

    	super();
    	owner=o;
    	
    	init ( );
    }
        
    private void init ( ) {

    	try {
            this.setOpaque(true); 
            // If installing the preview icon fails, that failure is ignored and the image stays
            // null, so painting draws only the black fill and the frame.
            this.setSize(LoginPage.getUserImageSize(owner));
            if (LoginPage.getUserImage(owner) == null) {
    	        try {
    	        	LoginPage.setUserImageIcon(owner,arel.ImageResources.getIcon (arel.ImageResources.PREVIEW_ICON)); 
    	        } catch (Exception ex) {
    	        }
            }
    	} catch (Exception ex) {
    		ex.printStackTrace();
		}
    }

   
    public void paintComponent (java.awt.Graphics g) {
         
        try {
	    	super.paintComponent(g);
	        
	        // The frame is drawn at w-1 by h-1 so its right and bottom edges fall inside the
	        // component. The image fills the inner area, so a 100×80 label draws it at (1,1) sized
	        // 98×78.
	        int w = this.getWidth();
	        int h = this.getHeight();
	        
	        g.setColor(java.awt.Color.black);
	        g.fillRect(0, 0, w, h);
	        
	        g.setColor(borderColor);
	        g.drawRect(0, 0, w-1, h-1);

	        if (LoginPage.getUserImage(owner) != null) {
	            g.drawImage(LoginPage.getUserImage(owner).getImage(),1,1,w-2,h-2,null);
	        }
        } catch (Exception ex) {
    		ex.printStackTrace();
		}
    }  
    
    /**
     * The border color is cleared on finalization, and super.finalize runs even if that clearing
     * throws.
     */
    protected void finalize() throws Throwable {
        try {
            releaseColor();
        } finally {
            super.finalize();
        }
    }
    
    protected void releaseColor() {
        try {
        	borderColor = null;   
        } catch (Exception ex) { }
    }
     
}
