/*
 * Label that paints six bars of rising height in its top-left corner after its normal label
 * painting. The number of bars filled in the active color comes from ColorScheme.levelOf, the rest
 * use the dim color, and every bar then gets an outline in the background color. Level and colors
 * are read from the ColorScheme on each paint, so a repaint is what shows a new level.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

class MeterLabel extends JLabel
{
    final MainWindow owner;
    /**
     * Source of the level and the three colors; read on every paint and never changed here.
     */
    final ColorScheme colors;

    MeterLabel(ColorScheme colors, MainWindow owner)
    {
        super();
        this.colors = colors;
        this.owner = owner;
    }

    @Override
    public void paint(Graphics g)
    {
        // Copied once per paint; when it is 0 each case stops after drawing, otherwise control
        // falls through into every later case so the last case drawn decides the result.
        int bNativeColor = MainWindow.flowFlag;
        // Everything, including super.paint, runs inside a try whose catch discards exceptions, so
        // a failure leaves the meter partly drawn with no report.
        try
        {
            super.paint(g);
            Graphics2D g2 = (Graphics2D) g;

            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

            // Saved so the graphics color can be restored after the meter, leaving later painting
            // on this Graphics unaffected.
            Color oldColor = g2.getColor();

            // Bars start 3 pixels in and 2 down; each is 3 wide with heights 5, 8, 11, 14, 17 and
            // 20, stepping 3 right and 3 up so all bottoms line up at y + 20.
            int x = 3;
            int y = 2;

            // Level n fills the first n bars active and the rest dim; e.g. level 3 paints the bars
            // at x, x + 3 and x + 6 active and the three tallest dim. A level outside 0..6 matches
            // no case and leaves only the outlines.
            switch (ColorScheme.levelOf(this.colors))
            {
                case 0:
                    g2.setColor(ColorScheme.dimColorOf(this.colors));
                    g2.fill3DRect(x, y + 15, 3, 5, true);
                    g2.fill3DRect(x + 3, y + 12, 3, 8, true);
                    g2.fill3DRect(x + 6, y + 9, 3, 11, true);
                    g2.fill3DRect(x + 9, y + 6, 3, 14, true);
                    g2.fill3DRect(x + 12, y + 3, 3, 17, true);
                    g2.fill3DRect(x + 15, y, 3, 20, true);
                    // With the flag nonzero, execution continues into case 1 and paints over these
                    // bars; the same holds at each later break test.
                    if (bNativeColor == 0) break;
                case 1:
                    g2.setColor(ColorScheme.activeColorOf(this.colors));
                    g2.fill3DRect(x, y + 15, 3, 5, true);
                    g2.setColor(ColorScheme.dimColorOf(this.colors));
                    g2.fill3DRect(x + 3, y + 12, 3, 8, true);
                    g2.fill3DRect(x + 6, y + 9, 3, 11, true);
                    g2.fill3DRect(x + 9, y + 6, 3, 14, true);
                    g2.fill3DRect(x + 12, y + 3, 3, 17, true);
                    g2.fill3DRect(x + 15, y, 3, 20, true);
                    if (bNativeColor == 0) break;
                case 2:
                    g2.setColor(ColorScheme.activeColorOf(this.colors));
                    g2.fill3DRect(x, y + 15, 3, 5, true);
                    g2.fill3DRect(x + 3, y + 12, 3, 8, true);
                    g2.setColor(ColorScheme.dimColorOf(this.colors));
                    g2.fill3DRect(x + 6, y + 9, 3, 11, true);
                    g2.fill3DRect(x + 9, y + 6, 3, 14, true);
                    g2.fill3DRect(x + 12, y + 3, 3, 17, true);
                    g2.fill3DRect(x + 15, y, 3, 20, true);
                    if (bNativeColor == 0) break;
                case 3:
                    g2.setColor(ColorScheme.activeColorOf(this.colors));
                    g2.fill3DRect(x, y + 15, 3, 5, true);
                    g2.fill3DRect(x + 3, y + 12, 3, 8, true);
                    g2.fill3DRect(x + 6, y + 9, 3, 11, true);
                    g2.setColor(ColorScheme.dimColorOf(this.colors));
                    g2.fill3DRect(x + 9, y + 6, 3, 14, true);
                    // 0x11 is 17, the same height the fifth bar has in the other cases.
                    g2.fill3DRect(x + 12, y + 3, 3, 0x11, true);
                    g2.fill3DRect(x + 15, y, 3, 20, true);
                    if (bNativeColor == 0) break;
                case 4:
                    g2.setColor(ColorScheme.activeColorOf(this.colors));
                    g2.fill3DRect(x, y + 15, 3, 5, true);
                    g2.fill3DRect(x + 3, y + 12, 3, 8, true);
                    g2.fill3DRect(x + 6, y + 9, 3, 11, true);
                    g2.fill3DRect(x + 9, y + 6, 3, 14, true);
                    g2.setColor(ColorScheme.dimColorOf(this.colors));
                    g2.fill3DRect(x + 12, y + 3, 3, 0x11, true);
                    g2.fill3DRect(x + 15, y, 3, 20, true);
                    if (bNativeColor == 0) break;
                case 5:
                    g2.setColor(ColorScheme.activeColorOf(this.colors));
                    g2.fill3DRect(x, y + 15, 3, 5, true);
                    g2.fill3DRect(x + 3, y + 12, 3, 8, true);
                    g2.fill3DRect(x + 6, y + 9, 3, 11, true);
                    g2.fill3DRect(x + 9, y + 6, 3, 14, true);
                    g2.fill3DRect(x + 12, y + 3, 3, 0x11, true);
                    g2.setColor(ColorScheme.dimColorOf(this.colors));
                    g2.fill3DRect(x + 15, y, 3, 20, true);
                    if (bNativeColor == 0) break;
                // Level 6 is the full meter with every bar active; it is also where any
                // fall-through ends.
                case 6:
                    g2.setColor(ColorScheme.activeColorOf(this.colors));
                    g2.fill3DRect(x, y + 15, 3, 5, true);
                    g2.fill3DRect(x + 3, y + 12, 3, 8, true);
                    g2.fill3DRect(x + 6, y + 9, 3, 11, true);
                    g2.fill3DRect(x + 9, y + 6, 3, 14, true);
                    g2.fill3DRect(x + 12, y + 3, 3, 0x11, true);
                    g2.fill3DRect(x + 15, y, 3, 20, true);
            }

            // Outlines reuse the bar geometry; drawRect covers width + 1 by height + 1 pixels, so
            // each outline reaches one pixel past its bar's right and bottom edges.
            g2.setColor(ColorScheme.backgroundOf(this.colors));
            g2.drawRect(x, y + 15, 3, 5);
            g2.drawRect(x + 3, y + 12, 3, 8);
            g2.drawRect(x + 6, y + 9, 3, 11);
            g2.drawRect(x + 9, y + 6, 3, 14);
            g2.drawRect(x + 12, y + 3, 3, 0x11);
            g2.drawRect(x + 15, y, 3, 20);

            g2.setColor(oldColor);
        }
        catch (Exception e)
        {
        }
    }
}
