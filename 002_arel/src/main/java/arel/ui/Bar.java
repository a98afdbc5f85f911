/*
 * Draws a five-segment vertical level meter. setValue maps an integer onto a level from 0 to 5 and
 * requests a repaint. paintComponent draws all five segments in the theme's background color, then
 * overdraws the bottom segments for that level in mColor. The level lives in mPaintValue, which
 * paintComponent resets to 0 after each paint, so a repaint not preceded by setValue shows only
 * the background segments.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;

public class Bar extends JLabel
{
    private int mValue = 0;
    private int minValue = 0;
    private int maxValue = Integer.MAX_VALUE / 65536;
    private int minPercentValue = 0;
    private int maxPercentValue = 100;

    /**
     * The bands are tested one after another, and the last matching one sets the level; for
     * example 40 falls only in the 30..55 band and gives level 3, while anything below 0 gives
     * level 0.
     */
    public void setValue(int Value)
    {
        try
        {
            this.mPercentValue = Value;

            if (this.mPercentValue < 0)
            {
                this.mPaintValue = 0;
            }

            if ((this.mPercentValue > 0) && (this.mPercentValue < 10))
            {
                this.mPaintValue = 1;
            }

            if ((this.mPercentValue > 10) && (this.mPercentValue < 30))
            {
                this.mPaintValue = 2;
            }

            if ((this.mPercentValue > 30) && (this.mPercentValue < 55))
            {
                this.mPaintValue = 3;
            }

            if ((this.mPercentValue > 55) && (this.mPercentValue < 85))
            {
                this.mPaintValue = 4;
            }

            if (this.mPercentValue > 85)
            {
                this.mPaintValue = 5;
            }

            repaint();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private int mPercentValue = 0;
    private int mPaintValue = 0;
    /**
     * Fill color of the lit segments, drawn over the background segments.
     */
    private Color mColor = Color.GREEN;

    @Override
    public void paintComponent(Graphics g)
    {
        try
        {
            g.setColor(Theme.barBackground);

            // The five 8x3 segments sit at y = 1, 5, 9, 13 and 17, each 4 pixels below the one
            // before; y = 17 is the bottom segment.
            g.fill3DRect(1, 1, 8, 3, true);
            g.fill3DRect(1, 5, 8, 3, true);
            g.fill3DRect(1, 9, 8, 3, true);
            g.fill3DRect(1, 13, 8, 3, true);
            g.fill3DRect(1, 17, 8, 3, true);

            // A disabled bar stops after the background pass and shows no lit segments.
            if ((!isEnabled()) || (!this.isEnabled()))
            {
                return;
            }

            g.setColor(mColor);

            // Level n fills the bottom n segments, so level 2 lights y = 13 and 17, and level 5
            // lights all five.
            switch (mPaintValue)
            {
                case 0:
                    break;
                case 1:
                    g.fill3DRect(1, 17, 8, 3, true);
                    break;
                case 2:
                    g.fill3DRect(1, 13, 8, 3, true);
                    g.fill3DRect(1, 17, 8, 3, true);
                    break;
                case 3:
                    g.fill3DRect(1, 9, 8, 3, true);
                    g.fill3DRect(1, 13, 8, 3, true);
                    g.fill3DRect(1, 17, 8, 3, true);
                    break;
                case 4:
                    g.fill3DRect(1, 5, 8, 3, true);
                    g.fill3DRect(1, 9, 8, 3, true);
                    g.fill3DRect(1, 13, 8, 3, true);
                    g.fill3DRect(1, 17, 8, 3, true);
                    break;
                case 5:
                    g.fill3DRect(1, 1, 8, 3, true);
                    g.fill3DRect(1, 5, 8, 3, true);
                    g.fill3DRect(1, 9, 8, 3, true);
                    g.fill3DRect(1, 13, 8, 3, true);
                    g.fill3DRect(1, 17, 8, 3, true);
            }

            mPaintValue = 0;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
