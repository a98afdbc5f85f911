/*
 * Paints a solid one-color border whose strokes are as thick as the side sizes given to the
 * constructor; those sizes are also its insets. With RDialog.sStateFlag at 0, every non-zero side
 * is filled. Otherwise only the right stroke is drawn, and only when top is non-zero.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

public class MessengerBorderFactory$PanelSideBorder extends AbstractBorder implements UIResource
{
    protected Color color;

    int top = 0;
    int left = 0;
    int bottom = 0;
    int right = 0;
    /**
     * Shifts only the top stroke right by this many pixels while its width stays w; it starts at
     * 0.
     */
    int sideX = 0;

    /**
     * Constructor
     */
    public MessengerBorderFactory$PanelSideBorder(
                            Color color,
                            int top, int left, int bottom, int right)
    {
        this.color = color;
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    
    @Override
    public void paintBorder(Component comp, Graphics g1, int x, int y, int w, int h)
    {
    	int stateFlag = RDialog.sStateFlag;
    	
        try
        {
            // draw topmost stroke
            g1.setColor(color);
            
            if (stateFlag == 0 && top != 0)
                g1.fillRect(x + sideX, y, w, top);
            if (stateFlag == 0 && left != 0)
                g1.fillRect(x, y, left, h);
            // The strokes overlap at the corners, because top and bottom span the full width and
            // left and right span the full height.
            if (stateFlag == 0 && bottom != 0)
                g1.fillRect(x, y + h - bottom, w, bottom);           
            // with a non-zero state flag the right stroke depends on the top size
            int lastSide = (stateFlag == 0) ? right : top;
            if (lastSide != 0)
                g1.fillRect(x + w - right, y, right, h);
        }
        catch (Exception error)
        { error.printStackTrace(); }
    }

    
    @Override
    public Insets getBorderInsets(Component c)
    { return new Insets(top, left, bottom, right); }

    
    @Override
    public Insets getBorderInsets(Component c, Insets newInsets)
    {
		// With a non-zero flag the passed insets come back untouched. getBorderInsets(Component)
		// always reports the constructor sizes.
		if (RDialog.sStateFlag == 0) {
	    	if (newInsets == null)
	            return newInsets;
	    
	        newInsets.left = left;
	        newInsets.right = right;
	        newInsets.top = top;
	        newInsets.bottom = bottom;
		}
        
        return newInsets;
    }
}
