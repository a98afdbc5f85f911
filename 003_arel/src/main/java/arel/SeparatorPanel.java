/*
 * Paints a fixed decoration over the normal panel background: six 5 by 5 bullet images at x 14 and
 * three one-pixel gray rules 382 pixels wide, all at fixed pixel positions.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class SeparatorPanel extends JPanel {
    final ImageHost2 owner;

    SeparatorPanel(ImageHost2 owner) {
        super();
        this.owner = owner;
    }

    public void paintComponent(Graphics graphics) {
        // Painted first so the background fill lies under the bullets and the rules.
        super.paintComponent(graphics);

        try {
            // Without a bullet image, only the rules are drawn.
            if (ImageHost2.getBulletImage(this.owner) != null) {
                graphics.drawImage(ImageHost2.getBulletImage(this.owner), 14, 34, 5, 5, null);
                graphics.drawImage(ImageHost2.getBulletImage(this.owner), 14, 127, 5, 5, null);
                graphics.drawImage(ImageHost2.getBulletImage(this.owner), 14, 153, 5, 5, null);
                graphics.drawImage(ImageHost2.getBulletImage(this.owner), 14, 271, 5, 5, null);
                graphics.drawImage(ImageHost2.getBulletImage(this.owner), 14, 383, 5, 5, null);
                graphics.drawImage(ImageHost2.getBulletImage(this.owner), 14, 458, 5, 5, null);
            }

            graphics.setColor(UiConstants3.GRAY_LIGHT);
            // Each rule runs from x 14 to x 395 and is one pixel high.
            graphics.fillRect(14, 94, 382, 1);
            graphics.fillRect(14, 240, 382, 1);
            graphics.fillRect(14, 375, 382, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
