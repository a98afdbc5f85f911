/*
 * Paints a rounded border in the theme's border color, inset 2 pixels, then draws the owner's
 * image scaled inside it.
 */
package arel;

import arel.ui.Theme;
import java.awt.Graphics;

import javax.swing.JPanel;

class RoundImagePanel extends JPanel {
    final ClickablePanel owner;

    RoundImagePanel(ClickablePanel clickablePanel) {
        super();
        owner = clickablePanel;
    }

    @Override
    public void paintComponent(Graphics g) {
        try {
            super.paintComponent(g);
            g.setColor(Theme.borderColor);
            int width = getWidth();
            int height = getHeight();
            g.drawRoundRect(2, 2, width - 4, height - 4, 6, 6);
            if (ClickablePanel.getImage(owner) != null) {
                // For example, a 100 by 50 panel gets its border at (2, 2) sized 96 by 46, and the
                // image at (4, 4) sized 93 by 43.
                g.drawImage(ClickablePanel.getImage(owner), 4, 4, width - 7, height - 7, null);
            }
        } catch (Exception ignored) {
        }
    }
}
