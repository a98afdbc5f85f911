/*
 * Fills its whole area with the theme's panel background colour on each repaint.
 */
package arel;

import arel.ui.Theme;
import java.awt.Graphics;

import javax.swing.JComponent;

class BackgroundPanel4 extends JComponent {
    final ShadedPanel owner;

    BackgroundPanel4(ShadedPanel parent) {
        super();
        this.owner = parent;
    }

    @Override
    public void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        try {
            graphics.setColor(Theme.panelBackground);
            // Covers everything from 0,0 to the current size, so the fill follows resizes without
            // stored bounds.
            graphics.fillRect(0, 0, getWidth(), getHeight());
        } catch (Exception ex) {
            // ignore painting errors
        }
    }
}
