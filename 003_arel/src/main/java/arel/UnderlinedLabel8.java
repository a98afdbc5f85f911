/*
 * Label that replaces MessengerLabel's painting: it draws the text in the theme's small font and
 * underline color at baseline 10, then a line at y 12 across the full width. super.paintComponent
 * is not called, so only this text and line appear.
 */
package arel;

import arel.ui.MessengerLabel;

import arel.ui.Theme;
import java.awt.Graphics;

class UnderlinedLabel8 extends MessengerLabel {
    final Selector owner;

    UnderlinedLabel8(Selector owner) {
        super();
        this.owner = owner;
    }

    public void paintComponent(Graphics graphics) {
        try {
            String text = getText();
            if(text != null) {
                graphics.setFont(Theme.smallFont);
                graphics.setColor(Theme.UNDERLINE_COLOR);
                graphics.drawString(text, 0, 10);
                graphics.drawLine(0, 12, getWidth(), 12);
            }
        } catch(Exception exception) {
            // do nothing
        }
    }
}
