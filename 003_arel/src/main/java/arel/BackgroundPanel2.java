/*
 * Paints the whole component in Theme.backgroundColor on every repaint and silently drops any
 * exception thrown while doing so; the stored owner is never read here.
 */
package arel;

import arel.ui.Theme;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Fills its whole area with the theme background color.
 */
class BackgroundPanel2 extends JComponent {
    final TableModelOwner owner;

    BackgroundPanel2(TableModelOwner owner) { this.owner = owner; }

    @Override
    public void paintComponent(Graphics g) {
        try {
            g.setColor(Theme.backgroundColor);
            g.fillRect(0, 0, getWidth(), getHeight());
        } catch (Exception ex) {
        }
    }
}
