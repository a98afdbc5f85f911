/*
 * A label that draws its owner's image over its normal painting, stretched to fill the area inside
 * its border insets.
 */
package arel;

import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JLabel;

class ImageLabel extends JLabel {
    final InputPanel2 owner;

    ImageLabel(InputPanel2 owner) {
        this.owner = owner;
    }

    public void paint(Graphics graphics) {
        try {
            int panelWidth = getWidth();
            int panelHeight = getHeight();
            super.paint(graphics);

            if (InputPanel2.getImage(owner) != null) {
                Insets insets = getInsets();
                // For example, a 100 by 40 label with insets of 2 on every side draws the image at
                // (2,2), scaled to 96 by 36.
                graphics.drawImage(InputPanel2.getImage(owner), insets.left, insets.top,
                        panelWidth - insets.left - insets.right,
                        panelHeight - insets.top - insets.bottom, null);
            }
        } catch (Exception ex) {
            // Painting errors are printed rather than thrown, so the label keeps drawing.
            ex.printStackTrace();
        }
    }
}
