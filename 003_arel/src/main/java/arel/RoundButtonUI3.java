/*
 * Paints buttons as rounded rectangles whose fill and outline follow the button model: disabled,
 * pressed or selected, rollover, or idle. paint draws the background and restores the caller's
 * color, then lets BasicButtonUI lay out the button and call paintIcon and paintText. These draw
 * the icon in a fixed 22 by 22 box at the left and the text at a fixed offset beside it. createUI
 * gives every button the same instance, so the colors and fonts are shared. When
 * SearchField.altMode is set, the state branches don't stop at the first match, and later ones
 * paint over earlier ones.
 */
package arel;

import arel.ui.Theme;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

class RoundButtonUI3 extends BasicButtonUI
{
    /**
     * Created on the first createUI call and returned to every later caller.
     */
    private static RoundButtonUI3 instance = null;
    private static Color rolloverFill = Theme.rolloverFill;
    private static Color pressedFill = Theme.pressedFill;
    private static Color  defaultFill = Theme.BUTTON_FILL;
    private static Color  idleFill = Theme.BUTTON_FILL;

    private static Color  pressedBorder = Theme.pressedBorder;
    private static Color  rolloverBorder = Theme.rolloverBorder;

    /**
     * Both fonts start as the same font, so pressed text looks the same unless one of them is
     * changed.
     */
    private Font   pressedFont = Theme.defaultFont;
    private Font   font = Theme.defaultFont;

    public static ComponentUI createUI(JComponent c)
    {
        // The component is used only on the first call; all later buttons share that instance.
        if(instance==null)
            instance = new RoundButtonUI3(c);
        return(instance);
    }

    // Constructor
    //
    public RoundButtonUI3(JComponent c) {}

    @Override
    protected void installDefaults(AbstractButton c)
    {
        try {
            // Non-opaque so the parent shows outside the rounded corners; rollover must be on for
            // isRollover, which paint relies on, to change.
            c.setOpaque(false);
            c.setRolloverEnabled(true);
            c.setFont(Theme.defaultFont);
            c.setForeground(Color.BLACK);
            // 3 px top and bottom, 4 px left and right.
            c.setBorder(BorderFactory.createEmptyBorder(3, 4, 3, 4));
        }
        catch(Exception e) {e.printStackTrace();}
    }

    @Override
    protected void uninstallDefaults(AbstractButton c) {
        super.uninstallDefaults(c);
    }
    // Draw the text with a light shadow
    //
    @Override
    protected void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text) {
        boolean d = SearchField.altMode;
        try {
            ButtonModel  bModel = b.getModel();
            FontMetrics  fm = g.getFontMetrics();
            int		 mnemIndex = b.getDisplayedMnemonicIndex();
            int		 textShiftOffset = getTextShiftOffset();
            // Text starts at x 32, clear of the icon drawn from x 5 to 27, whatever textRect says.
            int          textPaintX = 32;

            // Disabled text is drawn white one pixel to the right at baseline 20 and then gray on
            // top; without altMode nothing more is drawn.
            if(!bModel.isEnabled()) {
                g.setFont(this.font);
                g.setColor(Color.WHITE);
                g.drawString(text, (textPaintX+1), 20);
                g.setColor(Color.GRAY);
                g.drawString(text, textPaintX, 20);
                if(!d)
                    return;
            }
            if (bModel.isPressed() || bModel.isSelected()) {
                g.setFont(this.pressedFont);
                if (d) {
                    g.setFont(this.font);
                }
            }
            else {
                g.setFont(this.font);
            }
            // A light gray copy goes one pixel to the right first, then the black text on top, at
            // baseline 19.
            g.setColor(Color.lightGray);
            g.drawString(text, (textPaintX + 1), 19);
            g.setColor(Color.black);
            g.drawString(text, textPaintX, 19);
        }
        catch(Exception e) {e.printStackTrace();}
    }

    // Paint State
    //
    @Override
    public void paint(Graphics g, JComponent c) {
        boolean d = SearchField.altMode;
        try {
            Graphics2D	g2D = (Graphics2D) g;
            g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            g2D.setRenderingHint(RenderingHints.KEY_RENDERING,
                    RenderingHints.VALUE_RENDER_QUALITY);
            g2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                    RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            // Restored before super.paint, so the icon and text painting start with the caller's
            // color.
            Color       c1 = g2D.getColor();
            ButtonModel bModel = ((AbstractButton)c).getModel();
            Dimension   size = c.getSize();
            int         x = 0;
            int	        y = 0;
            int	        w = size.width;
            int	        h = size.height;

            // Checked in the order disabled, pressed or selected, rollover; without altMode the
            // first match paints and breaks out. A button that is pressed while the mouse is over
            // it gets the rollover fill and border, not the pressed ones.
            paintState: {
                if(!bModel.isEnabled()) {
                    g2D.setColor(Theme.BUTTON_FILL);
                    // Width and height minus one keep the shape inside the component, since
                    // drawRoundRect covers one extra pixel to the right and below; arcs of 10
                    // round the corners.
                    g2D.fillRoundRect(x, y, w-1, h-1, 10, 10);
                    if(!d)
                        break paintState;
                }

                if (bModel.isPressed() || bModel.isSelected()) {
                    if(bModel.isRollover()) {
                        g2D.setColor(rolloverFill);
                        g2D.fillRoundRect(x, y, w-1, h-1, 10, 10);
                        g2D.setColor(rolloverBorder);
                        g2D.drawRoundRect(x, y, w-1, h-1, 10, 10);
                        if(!d)
                            break paintState;
                    }
                    g2D.setColor(pressedFill);
                    g2D.fillRoundRect(x, y, w-1, h-1, 10, 10);
                    g2D.setColor(pressedBorder);
                    g2D.drawRoundRect(x, y, w-1, h-1, 10, 10);
                    if(!d)
                        break paintState;
                }

                if(bModel.isRollover()) {
                    g2D.setColor(rolloverFill);
                    g2D.fillRoundRect(x, y, w-1, h-1, 10, 10);
                    g2D.setColor(rolloverBorder);
                    g2D.drawRoundRect(x, y, w-1, h-1, 10, 10);
                    if(d) {
                        g2D.setColor(RoundButtonUI3.defaultFill);
                        g2D.fillRoundRect(x, y, w - 1, h - 1, 4, 4);
                    }
                }
                else {
                    // An idle button gets only a fill with smaller corner arcs of 4 and no
                    // outline.
                    g2D.setColor(RoundButtonUI3.defaultFill);
                    g2D.fillRoundRect(x, y, w-1, h-1, 4, 4);
                }
            }
            g.setColor(c1);
            super.paint(g, c);
        }
        catch(Exception e) {e.printStackTrace();}
    }

    // Paint an Icon for the button
    //
    @Override
    protected void paintIcon(Graphics g, JComponent c, Rectangle iconRect) {
        try {
            ImageIcon icon = (ImageIcon) ((AbstractButton)c).getIcon();
            // Scaled to 22 by 22 at (5, 3), ignoring iconRect; a null icon or one that isn't an
            // ImageIcon throws, the exception is printed and no icon is drawn.
            g.drawImage(icon.getImage(), 5, 3, 22, 22, null);
        }
        catch(Exception e) {e.printStackTrace();}
    }
}
