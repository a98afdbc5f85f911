/*
 * Paints a two-pixel frame border made of an outer black rectangle. When RDialog.sStateFlag is 0
 * it adds an inner rectangle drawn with a vertical gradient from highlight to shadow.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

public class MessengerBorderFactory$FrameBorder extends AbstractBorder implements UIResource
{
    protected Color shadow;
    protected Color highlight;
        
    /**
     * Built on the first paint from that call's height and reused afterwards, so later paints at a
     * different height keep the first gradient's span.
     */
    private GradientPaint innerBorder = null;

    /**
     * Constructor
     */
    public MessengerBorderFactory$FrameBorder(Color highlight, Color shadow)
    {
        this.highlight = highlight;
        this.shadow = shadow;
    }

    @Override
    public void paintBorder(Component c, Graphics g1, int x, int y, int w, int h)
    {
        try
        {    
            // draw black border
            g1.setColor(Color.BLACK);
            g1.drawRect(x, y, w - 1, h - 1);
            if (RDialog.sStateFlag == 0) {
            	// draw gradient border around the black border (inside)
            	if (innerBorder == null)
            		innerBorder = new GradientPaint(0, 0, highlight, (float)0, h - 3, shadow);
            	((Graphics2D)g1).setPaint(innerBorder);
            	g1.drawRect(x + 1, y + 1, w - 3, h - 3);
            }
        }
        catch (Exception error)
        { error.printStackTrace(); }
    }

    @Override
    public Insets getBorderInsets(Component c)
    { return new Insets(2, 2, 2, 2); }

    @Override
    public Insets getBorderInsets(Component c, Insets newInsets)
    {
		// With a non-zero flag the passed insets are returned unchanged. With flag 0 a null
		// argument returns null, and otherwise every side is set to 2, matching
		// getBorderInsets(Component).
		if (RDialog.sStateFlag == 0) {
			if ( newInsets == null )
				return newInsets;

			newInsets.top = 2;
			newInsets.left = 2;
			newInsets.bottom = 2;
			newInsets.right = 2;
		}

        return newInsets;
    }
}
