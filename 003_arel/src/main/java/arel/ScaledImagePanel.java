/*
 * Stretches its controller's image over the panel inside a one-pixel margin, or paints only the
 * background when there is no image.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class ScaledImagePanel extends JPanel {
    final Controller2 owner;

    ScaledImagePanel(Controller2 controller2) {
        super();
        owner = controller2;
    }

    @Override
    public void paintComponent(Graphics g) {
        try {
            super.paintComponent(g);
            if (Controller2.getImage(owner) != null) {
                // For example, a 50-pixel-wide panel draws the image 48 pixels wide, starting at x
                // = 1.
                g.drawImage(Controller2.getImage(owner), 1, 1, getWidth() - 2, getHeight() - 2, null);
            }
        } catch (Exception ignored) {
        }
    }
}
