/*
 * Replaces normal separator painting with two one-pixel horizontal lines, gray above white, inset
 * one pixel at each end, whatever the orientation.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JSeparator;

class ThinSeparator extends JSeparator {
    private static Color color = new Color(172, 168, 175);

    public ThinSeparator() {
    }

    @Override
    public void paint(Graphics g) {
        try {
            g.setColor(color);
            g.fillRect(1, 0, getWidth() - 2, 1);
            g.setColor(Color.WHITE);
            g.fillRect(1, 1, getWidth() - 2, 1);
        } catch (Exception ignored) {
        }
    }
}
