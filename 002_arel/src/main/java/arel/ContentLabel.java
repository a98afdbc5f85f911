/*
 * Draws the shared desktop image inside the scroll pane's viewport at the size held in the owner's
 * drawRect. On each axis the image is centered when the label is larger than that rectangle, and
 * pinned to the origin otherwise.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JLabel;

/** Label that paints the shared image, centered, inside the scroll pane
 * */
class ContentLabel extends JLabel {
	
	final ReceiverDesktopWindow owner;
	
	ContentLabel(ReceiverDesktopWindow w) {
		super();
		owner = w;
	}

    @Override
    public void paintComponent(Graphics g){
        super.paintComponent(g);
        try {
            // Nothing is drawn until there is a frame and a nonzero source size, because drawRect
            // is derived from that size.
            if (owner.mShareImage == null || owner.mDSImageWidth == 0 || owner.mDSImageHeight == 0) {
                return;
            }
            // Example: a label 1000 wide with drawRect 800 wide gives x = (1000 - 800) / 2 = 100.
            // A label 700 wide gives x = 0, so the image starts at the left edge and the scroll
            // pane shows the overflow.
            int x = ((this.getWidth() <= owner.drawRect.width) ? 0 : (((this.getWidth()) - owner.drawRect.width) / 2));
            int y = ((this.getHeight() <= owner.drawRect.height) ? 0 : (((this.getHeight()) - owner.drawRect.height) / 2));
            g.drawImage(owner.mShareImage, x, y, owner.drawRect.width, owner.drawRect.height, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }    
}
