/*
 * Paints a label as an optional 22 by 22 icon followed by its text, drawn in the theme's label
 * font and text colour with a line underneath.
 */
package arel;

import arel.ui.Theme;
import java.awt.Graphics;
import java.awt.Graphics2D;

class IconTextLabel2 extends LabeledButton
{
    final Label owner;
    
    IconTextLabel2(final Label owner, final String first, final String second, final String third) {
        super(first, second, third);
        this.owner = owner;
    }
    
    @Override
    public void paintComponent(final Graphics graphics) {
        try {
            final Graphics2D graphics2D = (Graphics2D)graphics;
            int n = 0;
            if (Label.getIcon(this.owner) != null) {
                graphics2D.drawImage(Label.getIcon(this.owner).getImage(), n, 0, 22, 22, null);
                // With an icon the text starts 25 pixels in, which leaves a 3-pixel gap after the
                // icon; without an icon it starts at x 0.
                n += 25;
            }
            final int stringWidth = this.getFontMetrics(Theme.labelFont).stringWidth(this.getText());
            final int n2 = 12;
            graphics2D.setColor(Theme.textColor);
            graphics2D.setFont(Theme.labelFont);
            graphics2D.drawString(this.getText(), n, n2);
            // The underline sits 5 pixels below the baseline and spans the measured text width.
            // For example, with an icon and 60 pixels of text it runs from x 25 to 85 at y 17.
            graphics2D.drawLine(n, n2 + 5, n + stringWidth, n2 + 5);
        }
        catch (Exception ex) {}
    }
}
