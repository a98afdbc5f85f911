/*
 * Paints a border of two nested colored strokes per side, each half as thick as that side's size.
 * With RDialog.sStateFlag at 0, the outer halves are filled with the highlight color, the
 * rectangle is shrunk by those halves, and the inner halves are filled with the shadow color.
 * Sides whose size is 0 are skipped.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

public class MessengerBorderFactory$PanelCompoundColoredBorder extends AbstractBorder implements UIResource
{
    protected Color colorHiglight;
    protected Color colorShadow;

    /**
     * Side sizes in pixels; they are returned as the border insets and halved for each stroke.
     */
    int top = 0;
    int left = 0;
    int bottom = 0;
    int right = 0;

    /**
     * Constructor
     */
    public MessengerBorderFactory$PanelCompoundColoredBorder(
                            Color colorHighlight,
                            Color colorShadow,
                            int top, int left, int bottom, int right)
    {
        this.colorHiglight = colorHighlight;
        this.colorShadow = colorShadow;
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
            g1.setColor(colorHiglight);
            
            // Integer division splits odd sizes unevenly: a top of 3 paints one highlight row and
            // one shadow row, and the third row is left unpainted.
            if (stateFlag == 0 && top != 0)
                g1.fillRect(x, y, w, top / 2);
            
            if (stateFlag == 0 && left != 0)
                g1.fillRect(x, y, left / 2, h);
            
            if (stateFlag == 0 && bottom != 0)
                g1.fillRect(x, y + h - bottom / 2, w, bottom / 2);
            
            if (stateFlag == 0 && right != 0)
                g1.fillRect(x + w - right / 2, y, right / 2, h);
            
            if (stateFlag == 0) {
                // Shrinking places the inner strokes inside the outer ones. For a 100-pixel-wide
                // area with left 4 and right 4, the inner strokes start at x + 2 and span 96
                // pixels.
                x += left / 2;
                y += top / 2;
                w = w - left / 2 - right / 2;
                h = h - top / 2 - bottom / 2;
                
                // draw lower stroke
                g1.setColor(colorShadow);
            }
            
            if (stateFlag == 0 && top != 0) 
                g1.fillRect(x, y, w, top / 2);
            
            if (stateFlag == 0 && left != 0)
                g1.fillRect(x, y, left / 2, h);
            
            if (stateFlag == 0 && bottom != 0)
                g1.fillRect(x, y + h - bottom / 2, w, bottom / 2);
           
            // with a non-zero state flag the right stroke depends on the top size
            int lastSide = (stateFlag == 0) ? right : top;
            // With a non-zero flag this is the only stroke drawn. It uses the highlight color and
            // the unshrunk coordinates.
            if (lastSide != 0)
                g1.fillRect(x + w - right / 2, y, right / 2, h);
                     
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
        // The passed insets are overwritten only with flag 0; otherwise they come back as given,
        // and with flag 0 a null argument returns null.
        if (RDialog.sStateFlag == 0) 
		{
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
