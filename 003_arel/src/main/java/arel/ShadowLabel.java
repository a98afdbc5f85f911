/*
 * Label that paints its icon normally, then draws the owning button's text over it twice: first in
 * light gray one pixel to the right as a shadow, then in the button's foreground color. Nothing
 * extra is drawn when the button or its text is null, and paint errors are swallowed.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;

class ShadowLabel extends JLabel {
    final ImageButtonUI2 owner;

    ShadowLabel(ImageButtonUI2 owner, Icon icon) {
        super(icon);
        this.owner = owner;
    }

    public void paint(Graphics graphics) {
        try {
            super.paint(graphics);
            if(ImageButtonUI2.getButton(this.owner) != null && ImageButtonUI2.getButton(this.owner).getText() != null) {
                graphics.setFont(ImageButtonUI2.getButton(this.owner).getFont());
                graphics.setColor(Color.lightGray);
                int textStartX = ImageButtonUI2.getTextShift(this.owner)
                        + ImageButtonUI2.getButton(this.owner).getHorizontalTextPosition();

                int stringWidth = ImageButtonUI2.getButton(this.owner).getFontMetrics(
                        ImageButtonUI2.getButton(this.owner).getFont()).stringWidth(ImageButtonUI2.getButton(this.owner).getText());
                // Leftover width after the start, a 3-pixel margin and the text; e.g. width 120,
                // start 10 and text 60 give 47, and adding 47 / 2 = 23 moves the start to 33.
                int availableSpace = ImageButtonUI2.getButton(this.owner).getWidth() - textStartX - 3 - stringWidth;
                textStartX += availableSpace / 2;
                // Both copies use baseline y = 19; the shadow is drawn first so the foreground
                // copy lies on top.
                graphics.drawString(ImageButtonUI2.getButton(this.owner).getText(), textStartX + 1, 19);
                graphics.setColor(ImageButtonUI2.getButton(this.owner).getForeground());
                graphics.drawString(ImageButtonUI2.getButton(this.owner).getText(), textStartX, 19);
            }
        } catch(Exception exception) {
            // do nothing
        }
    }
}
