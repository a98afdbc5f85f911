/*
 * A panel that paints its owner's background image stretched to the panel's current size, then
 * does the normal panel painting; any exception while painting is swallowed.
 */
package arel;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class BackgroundPanel extends JPanel {
    final MainWindow owner;

    BackgroundPanel(MainWindow owner, LayoutManager manager) {
        super(manager);
        this.owner = owner;
    }

    public void paintComponent(Graphics graphics) {
        try {
            // The image is read from the owner on every paint, so replacing it takes effect at the
            // next repaint.
            if (this.owner.backgroundImage != null) {
                graphics.drawImage(this.owner.backgroundImage, 0, 0, this.getWidth(), this.getHeight(), null);
            }

            super.paintComponent(graphics);
        } catch (Exception e) {
        }

    }
}
