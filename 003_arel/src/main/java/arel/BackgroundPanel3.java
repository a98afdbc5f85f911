/*
 * Paints the whole component, at its current width and height, in the theme background colour; any
 * exception thrown while painting is swallowed.
 */
package arel;

import arel.ui.Theme;
import java.awt.Graphics;

import javax.swing.JComponent;

class BackgroundPanel3 extends JComponent {
    final FileActions owner;

    BackgroundPanel3(FileActions fileActions) {
        owner = fileActions;
    }

    public void paintComponent(Graphics g) {
        try {
            g.setColor(Theme.BACKGROUND_COLOR);
            g.fillRect(0, 0, getWidth(), getHeight());
        } catch (Exception e) {
        }
    }
}
