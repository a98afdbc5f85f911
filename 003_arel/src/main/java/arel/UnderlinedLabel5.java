/*
 * A MessengerLabel that paints its text in Theme.labelFont and headingColor at x 4, baseline 14.
 * It underlines the text at y 16 with a line as long as the measured text width.
 */
package arel;

import arel.ui.MessengerLabel;

import arel.ui.Theme;
import java.awt.FontMetrics;
import java.awt.Graphics;

class UnderlinedLabel5 extends MessengerLabel {
    final Config4 config;

    UnderlinedLabel5(final Config4 config, final String s, final String s2, final String s3) {
        super(s, s2, s3);
        this.config = config;
    }

    @Override
    public void paintComponent(final Graphics graphics) {
        try {
            if (this.getText() != null) {
                graphics.setFont(Theme.labelFont);
                graphics.setColor(Theme.headingColor);
                final FontMetrics fontMetrics = this.getFontMetrics(Theme.labelFont);
                // The width comes from the label font's metrics, so the underline matches the
                // drawn text: text 50 pixels wide gives a line from x 4 to 54. Null text paints
                // nothing, and no superclass painting occurs.
                graphics.drawString(this.getText(), 4, 14);
                graphics.drawLine(4, 16, 4 + fontMetrics.stringWidth(this.getText()), 16);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
