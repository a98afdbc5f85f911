/*
 * Draws a one-pixel, two-tone edge around a JScrollBar: a highlight line on one side and a shadow
 * line on the opposite side. paintBorder and both getBorderInsets methods switch on the bar's
 * orientation, so the one-pixel insets match where the lines are drawn. Implementing UIResource
 * marks the border as supplied by the look and feel, so a look-and-feel change may replace it.
 */
package arel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JScrollBar;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

public class ScrollBarBorder extends AbstractBorder implements UIResource {

    protected Color shadow;
    protected Color highlight;

    /**
     * Note the argument order: the highlight colour comes first and the shadow second.
     */
    public ScrollBarBorder(Color hLine, Color sLine) {
        shadow = sLine;
        highlight = hLine;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        try {
            switch (((JScrollBar) c).getOrientation()) {
                case JScrollBar.VERTICAL:
                    g.setColor(highlight);
                    // A vertical bar gets the highlight on its left column and the shadow on its
                    // right; for a bar 15 pixels wide at x 0, these are columns 0 and 14.
                    g.fillRect(x, y, 1, h);
                    g.setColor(shadow);
                    g.fillRect(x + w - 1, y, 1, h);
                    // With ComboState.mode nonzero, the vertical case falls through and also
                    // paints the horizontal top and bottom lines.
                    if (ComboState.mode != 0) {
                        break;
                    }
                    return;
                default:
                    break;
            }

            // Horizontal bars get the highlight on the top row and the shadow on the bottom row.
            g.setColor(highlight);
            g.fillRect(x, y, w, 1);
            g.setColor(shadow);
            g.fillRect(x, y + h - 1, w, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Insets getBorderInsets(Component c) {
        try {
            // A component that is not a JScrollBar throws ClassCastException, which is caught, so
            // the method returns the vertical insets at the end.
            switch (((JScrollBar) c).getOrientation()) {
                case JScrollBar.VERTICAL:
                    return new Insets(0, 1, 0, 1);
                default:
                    return new Insets(1, 0, 1, 0);
            }
        } catch (Exception e) {
        }
        return new Insets(0, 1, 0, 1);
    }

    /**
     * Fills the caller's Insets in place instead of allocating. A null argument is returned as
     * null, and on a failed cast the argument is returned unchanged.
     */
    public Insets getBorderInsets(Component c, Insets insets) {
        try {
            switch (((JScrollBar) c).getOrientation()) {
                case JScrollBar.VERTICAL:
                    if (null != insets) {
                        insets.left = insets.right = 1;
                        insets.top = insets.bottom = 0;
                    }
                    return insets;
                default:
                    break;
            }
            if (null != insets) {
                insets.left = insets.right = 0;
                insets.top = insets.bottom = 1;
            }
        } catch (Exception e) {
        }
        return insets;
    }
}
