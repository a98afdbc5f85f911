/*
 * Fills the panel with Theme.BACKGROUND and, when the ImageHolder has an image, scales it into the
 * area inset 2 pixels on each side. Errors while painting are silently dropped.
 */
package arel;

import arel.ui.Theme;
import java.awt.Graphics;

import javax.swing.JPanel;

class ImagePanel5 extends JPanel {
    final ImageHolder imageSource;

    ImagePanel5(ImageHolder imageSource) {
        this.imageSource = imageSource;
    }

    @Override
    public void paintComponent(Graphics graphics) {
        try {
            super.paintComponent(graphics);
            graphics.setColor(Theme.BACKGROUND);
            int width = this.getWidth();
            int height = this.getHeight();
            graphics.fillRect(0, 0, width, height);
            if (ImageHolder.getImage(this.imageSource) != null) {
                // Example: a 100x50 panel draws the image at (2,2) scaled to 96x46.
                graphics.drawImage(ImageHolder.getImage(this.imageSource), 2, 2, width - 4, height - 4, null);
            }
        } catch (Exception ignore) {
        }
    }
}
