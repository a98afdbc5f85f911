/*
 * Paints a ButtonPanel's optional icon at the left, scaled to 22 by 22 pixels, then the label text
 * in the theme label font at x 25 with a line under it. The superclass is never asked to paint, so
 * only these parts appear.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

class IconTextLabel extends MessengerLabel {

    final ButtonPanel owner;

    IconTextLabel(ButtonPanel argButtonPanel) {

        super();

        owner = argButtonPanel;
    }

    @Override
    public void paintComponent(Graphics g) {
        try {

            Graphics2D g2 = (Graphics2D)g;

            if (ButtonPanel.getIcon(owner) != null) {

                // With a null observer, an image that has not finished loading may simply be
                // skipped on this pass.
                g2.drawImage(ButtonPanel.getIcon(owner).getImage(), 0, 0, 22, 22, null);
            }

            FontMetrics fmetrics = this.getFontMetrics(Theme.labelFont);

            // Measured with the same font used for drawing, so the underline spans the text
            // exactly.
            int lineWidth = fmetrics.stringWidth(this.getText());

            // The baseline is fixed at y 12 and does not depend on the font metrics.
            int lineHeight = 12;

            g2.setColor(Theme.textColor);

            g2.setFont(Theme.labelFont);

            g2.drawString(this.getText(), 25, lineHeight);

            // Underline the text
            g2.drawLine(25, lineHeight + 3, 25 + lineWidth, lineHeight + 3);
        }
        catch (Exception e) {
        }
    }
}
