/*
 * Paints a panel as two nested rounded outlines with an image stretched inside them. createUI is
 * the Swing factory hook; it builds one instance per component through the constructor that loads
 * the image from ImageResources. The no-argument constructor leaves the image null, so only the
 * outlines are drawn. finalize drops the image and colour references through releaseResources.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

import arel.ui.Theme;

class RoundedPanelUI3 extends BasicPanelUI {
     
	     private Image image;
	      private Color background;
	    private Color borderColor;
	     
	     public static ComponentUI createUI( JComponent c ) {
	         return new RoundedPanelUI3( c );
	     }
	      
	     public RoundedPanelUI3( JComponent c ) {
	         image = null;
	         background = Theme.panelBorderColor;
	         borderColor = Color.WHITE;
	         try {
	           // A failed load is printed and leaves image null; paint then stops after the
	           // outlines unless bypassChecks is set.
	           image = ImageResources.getImage( ImageResources.roundedPanelImage );
	         } catch( Exception ignore ) {
	        	 ignore.printStackTrace();
	         }
	     }
	     
	     public RoundedPanelUI3() {
	         image = null;
	         background = Theme.panelBorderColor;
	         borderColor = Color.WHITE;
	     }

	     
	     @Override
	     public void paint( Graphics gr, JComponent c ) {
	        try {
	            int width = c.getWidth();
	            int height = c.getHeight();
	            gr.setColor( background );
	            // Outer outline in the theme colour, with arc 8; width - 1 and height - 1 keep it
	            // inside the bounds, so a 100x40 panel gets corners at (0,0) and (99,39).
	            gr.drawRoundRect( 0, 0, width - 1, height - 1, 8, 8 );   
	            gr.setColor( borderColor );
	            Graphics grc = gr;
	            // With bypassChecks set, the inner white outline and the null-image test are both
	            // skipped.
	            if( ! MPBPhoneEntry.bypassChecks ) {
	               grc.drawRoundRect( 1, 1, width - 3, height - 3, 8, 8 );   
	               if( image == null ) {
	                  return;
	               }
	            }
	            grc = gr;
	            // The image fills the area inside both outlines; on a 100x40 panel it spans 96x36
	            // starting at (2,2).
	            grc.drawImage( image, 2, 2, width - 4, height - 4, null );
	         } catch( Exception ignore ) {
	        	 ignore.printStackTrace();
	         }
	     }
	      
	     @Override
	     protected void finalize () throws Throwable {
	        try {
	           releaseResources();
	        } finally {
	           super.finalize ();
	        }
	     }
	     
	     /**
	      * Clears all three references so this UI no longer holds the image or colours.
	      */
	     protected void releaseResources() {
	        try {
	           image = null;
	           background = null;
	           borderColor = null;
	        } catch( Exception ignore ) {
	        }
	     }
	     
}
