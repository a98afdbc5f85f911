/*
 * Paints the caption strip of the receiver window. After the normal panel painting, it stretches
 * the owner's caption background image over the whole panel when one is loaded. Any painting
 * exception is printed.
 */
package arel;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class CaptionPanel extends JPanel {
	
	final ReceiverDesktopWindow owner;

	CaptionPanel(ReceiverDesktopWindow w, LayoutManager mgr) {
		super(mgr);
		owner = w;
	}

    @Override
    public void paintComponent(Graphics g) {
        try {
            super.paintComponent(g);
            if (owner.mCaptionBackground != null) {
                g.drawImage(owner.mCaptionBackground, 0, 0, this.getWidth(), this.getHeight(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
