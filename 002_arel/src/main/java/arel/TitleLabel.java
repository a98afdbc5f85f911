/*
 * Caption title label that first paints the owner's title background image at its natural size
 * from the top-left corner, then draws its own text over it. Painting errors are ignored.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JLabel;

class TitleLabel extends JLabel {
	
	final ReceiverDesktopWindow owner;
	
	TitleLabel(ReceiverDesktopWindow w, String title) {
		super(title);
		owner = w;
	}

    @Override
    public void paintComponent(Graphics g) {
        try {
        	if (null != owner.icCaptionTitleBckg)
        		g.drawImage(owner.icCaptionTitleBckg, 0, 0, 
        			owner.icCaptionTitleBckg.getWidth(null), owner.icCaptionTitleBckg.getHeight(null), null);
            super.paintComponent(g);
        } catch (Exception e) {
        }
    }

}
