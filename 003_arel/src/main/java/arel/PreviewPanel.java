/*
 * Paints a white rectangle outline with its corner at (8, 8) over the normal panel background.
 * drawRect's 176 by 145 size covers 177 by 146 pixels.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class PreviewPanel extends JPanel {
    final ComboHost owner;

    PreviewPanel(ComboHost combo) {
        super();
        owner = combo;
    }

    @Override
    public void paintComponent(Graphics g) {
        try {
            super.paintComponent(g);
            g.setColor(Color.WHITE);
            g.drawRect(8, 8, 176, 145);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
