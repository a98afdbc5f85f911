/*
 * Paints one-pixel edges for a JScrollBar. With RDialog.sStateFlag at 0, a vertical bar gets a
 * shadow line on its left and a highlight line on its right. A horizontal bar gets shadow on top
 * and highlight at the bottom. The constructor takes shadow first, the reverse order of
 * FrameBorder.
 */
package arel.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JScrollBar;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

public class MessengerBorderFactory$ScrollBarBorder extends AbstractBorder implements UIResource
{
    protected Color shadow;
    protected Color highlight;
        
    /**
     * Constructor
     */
    public MessengerBorderFactory$ScrollBarBorder(Color shadow, Color highlight)
    {
        this.highlight = highlight;
        this.shadow = shadow;
    }

    
    @Override
    public void paintBorder(Component c, Graphics g1, int x, int y, int w, int h)
    {
    	int stateFlag = RDialog.sStateFlag;
        try
        {
            // A component that is not a JScrollBar throws here; the exception is printed and
            // nothing is drawn.
            JScrollBar sb = (JScrollBar)c;
            
            if (stateFlag == 0)
            {
                switch (sb.getOrientation())
                {
                case JScrollBar.VERTICAL:
                    g1.setColor(shadow);
                    g1.fillRect(x, y, 1, h);
                    g1.setColor(highlight);
                    g1.fillRect(x + w - 1, y, 1, h);  
                    return;
                default:
                    break;
                }
                g1.setColor(shadow);
                g1.fillRect(x, y, w, 1);
                g1.setColor(highlight);
            }
            // With a non-zero flag only this bottom line is drawn, in whatever color the Graphics
            // already holds.
            g1.fillRect(x, y + h - 1, w, 1);  
        }
        catch (Exception error)
        { error.printStackTrace(); }
    }


    @Override
    public Insets getBorderInsets(Component c)
    { 
        try
        {
            JScrollBar sb = (JScrollBar)c;
            
            switch (sb.getOrientation())
            {
            case JScrollBar.VERTICAL:
                return new Insets(0, 1, 0, 1);
            default:
                return new Insets(1, 0, 1, 0);
            }
        }
        catch (Exception error)
        { }
        
        // Reached only when the cast or the orientation lookup throws; it falls back to the
        // vertical insets.
        return new Insets(0, 1, 0, 1);
    }

    
    @Override
    public Insets getBorderInsets(Component c, Insets newInsets)
    {   
        int stateFlag = RDialog.sStateFlag;
     try {
    	 JScrollBar sb = (JScrollBar)c;
         
         switch (sb.getOrientation())
         {
         case JScrollBar.VERTICAL:            
             if (stateFlag == 0) {
            	 if ( newInsets == null )
                     return newInsets;
            	newInsets.left = 1;
            	newInsets.right = 1;
             }
        
            // With a non-zero flag a vertical bar falls through into the horizontal case, so all
            // four sides end at 0. A horizontal bar gets only left and right set to 0 and keeps
            // the caller's top and bottom.
            newInsets.top = 0;
            newInsets.bottom = 0;
            
            if (stateFlag == 0)
            	return newInsets;
            // with a non-zero state flag continue with the horizontal insets
         default:
         
             if (stateFlag == 0) {
            	 if ( newInsets == null )
                     return newInsets;

            	 newInsets.top = 1;
                 newInsets.bottom = 1;
             }
        
             newInsets.left = 0;
             newInsets.right = 0;
         }
     } catch (Exception ignoreExc) { /* IGNORED */ }
         
        // A null argument comes back as null: with flag 0 it returns early, and otherwise the
        // exception is ignored.
        return newInsets;
    }
}
