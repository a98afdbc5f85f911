/*
 * Paints a background image from its ImageHolder2, stretched to the component's full size, then
 * lets LabeledButton paint over it.
 */
package arel;

import java.awt.Graphics;

class ImagePanel extends LabeledButton {

    final ImageHolder2 owner;

    ImagePanel(ImageHolder2 owner, String s, String s1, String s2) {
        super(s, s1, s2);
        this.owner = owner;
    }

    public void paintComponent(Graphics g) {
        try {
            // The image is drawn first so the label content lands on top. With a null observer, a
            // still-loading image is not repainted later, and any failure also skips the
            // superclass painting.
            g.drawImage(ImageHolder2.getBackgroundImage(owner), 0, 0, getWidth(), getHeight(), null);
            super.paintComponent(g);
        } catch (Exception ex) {
        }
    }
}
