/*
 * Paints the owner's background image stretched over the panel after normal panel painting, and
 * skips it when the holder has none.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class BackgroundPanel8 extends JPanel {
    final BackgroundHolder owner;

    BackgroundPanel8(BackgroundHolder backgroundHolder) {
        super();
        owner = backgroundHolder;
    }

    @Override
    public void paintComponent(Graphics g) {
        try {
            super.paintComponent(g);
            if (BackgroundHolder.getBackgroundImage(owner) != null) {
                // The image is scaled to one pixel short of each edge, and any painting error is
                // swallowed.
                g.drawImage(BackgroundHolder.getBackgroundImage(owner), 0, 0, getWidth() - 1, getHeight() - 1, null);
            }
        } catch (Exception ignored) {
        }
    }
}
