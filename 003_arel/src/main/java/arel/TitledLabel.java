/*
 * A MessengerLabel whose painting is only its caption text with a full-width line under it, in the
 * theme's label font and text color.
 */
package arel;

import arel.ui.MessengerLabel;

import arel.ui.Theme;
import java.awt.Graphics;

class TitledLabel extends MessengerLabel
{
    TitledLabel(ImageHost2 outer, String text, String icon, String hint)
    {
        super(text, icon, hint);
        owner = outer;
    }

    public void paintComponent(Graphics g)
    {
        try
        {
            // The superclass paintComponent is not called, so only this caption and its line
            // appear. Null text draws nothing.
            String caption = getText();
            if (caption != null)
            {
                g.setFont(Theme.labelFont);
                g.setColor(Theme.textColor);
                // The text's baseline is at y=12, and the underline is two pixels below it at
                // y=14.
                g.drawString(caption, 0, 12);
                g.drawLine(0, 14, getWidth(), 14);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private final ImageHost2 owner;
}
