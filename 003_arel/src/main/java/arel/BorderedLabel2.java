/*
 * Paints the label as a filled rounded box with a one-pixel outline whose corners are cut by short
 * diagonals, then lets JLabel draw its text and icon on top; owner is only stored.
 */
package arel;

import arel.ui.Theme;
import java.awt.Graphics;

import javax.swing.JLabel;

class BorderedLabel2 extends JLabel {
    
    final LabelOwner owner;
    
    BorderedLabel2( LabelOwner ao )
    {
        owner = ao;
    }
    
    public void paintComponent(Graphics g) {
        try {
            g.getColor();
            int x = 0;
            int y = 0;
            // Taking two off keeps the right and bottom lines at x+w and y+h inside the component:
            // a 100x20 label gives w=98, h=18, so the outline ends on column 98 and row 18.
            int w = this.getWidth() - 2;
            int h = this.getHeight() - 2;
            g.setColor(Theme.labelBackground );
            g.fillRoundRect(x, y, w, h, 4, 4);
            g.setColor(Theme.labelBorder );
            g.drawLine(x + 2, y, x + w - 2, y);
            g.drawLine(x + w, y + 2, x + w, y + h - 2);
            g.drawLine(x + 2, y + h, x + w - 2, y + h);
            g.drawLine(x, y + 2, x, y + h - 2);
            g.drawLine(x, y + 2, x + 2, y);
            g.drawLine(x + w - 2, y, x + w, y + 2);
            g.drawLine(x + w, y + h - 2, x + w - 2, y + h);
            g.drawLine(x, y + h - 2, x + 2, y + h);
		// Runs after the box is drawn so the label's text lands over the background instead of
		// under it.
		super.paintComponent(g);
        } catch (Exception anyExcp) {
        }
    }
}
