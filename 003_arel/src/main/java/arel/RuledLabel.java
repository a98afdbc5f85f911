/*
 * A LabeledButton that paints its own appearance. Its text is drawn in Theme.labelFont and link
 * colour at baseline y 10, above a one-pixel line across the full width at y 12.
 */
package arel;

import arel.ui.Theme;
import java.awt.Graphics;

class RuledLabel extends LabeledButton {
    final ImportDialog dialog;

    RuledLabel(final ImportDialog dialog, final String s, final String s2, final String s3) {
        super(s, s2, s3);
        this.dialog = dialog;
    }

    @Override
    public void paint(final Graphics graphics) {
        try {
            final String text = this.getText();
            // With null text nothing is drawn at all. Because paint does not call the superclass,
            // no border, children or default button rendering appear.
            if (text != null) {
                graphics.setFont(Theme.labelFont);
                graphics.setColor(Theme.linkColor);
                graphics.drawString(text, 0, 10);
                graphics.drawLine(0, 12, this.getWidth() - 1, 12);
            }
        }
        catch (Exception ex) {}
    }
}
