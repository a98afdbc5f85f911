/*
 * Panel look that paints two nested rounded outlines, the outer one in Theme.borderColor and the
 * inner one white, and stretches a background image inside them. createUI, the Swing factory hook,
 * uses the constructor that loads the image. The no-argument constructor leaves the image null, so
 * only the outlines are drawn.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

class RoundedPanelUI3 extends BasicPanelUI {
    private Image image;
    private Color borderColor;
    private Color innerBorderColor;

    public static ComponentUI createUI(final JComponent c) {
        return new RoundedPanelUI3(c);
    }

    public RoundedPanelUI3(final JComponent c) {
        this.image = null;
        this.borderColor = Theme.borderColor;
        this.innerBorderColor = Color.WHITE;
        try {
            this.image = ImageResources.getImage(ImageResources.roundedPanelBackground);
        }
        catch (Exception ex) {
            // A failed load is printed and leaves image null, which paint treats as no image.
            ex.printStackTrace();
        }
    }

    public RoundedPanelUI3() {
        this.image = null;
        this.borderColor = Theme.borderColor;
        this.innerBorderColor = Color.WHITE;
    }

    @Override
    public void paint(final Graphics graphics, final JComponent component) {
        try {
            final int width = component.getWidth();
            final int height = component.getHeight();
            // No superclass paint is called, so nothing fills the background. Example for a 100 by
            // 50 panel: the outer outline is 99 by 49 at 0,0, the inner one is 97 by 47 at 1,1,
            // and the image is scaled to 96 by 46 at 2,2.
            graphics.setColor(this.borderColor);
            graphics.drawRoundRect(0, 0, width - 1, height - 1, 8, 8);
            graphics.setColor(this.innerBorderColor);
            graphics.drawRoundRect(1, 1, width - 3, height - 3, 8, 8);
            if (this.image != null) {
                graphics.drawImage(this.image, 2, 2, width - 4, height - 4, null);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
