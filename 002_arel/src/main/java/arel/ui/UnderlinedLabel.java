/*
 * A MessengerLabel that paints only its text, in the theme's underline font and label color, with
 * a line underneath.
 */
package arel.ui;

import java.awt.Graphics;

class UnderlinedLabel
    extends MessengerLabel
{
    final PhoneArea phoneArea;

    UnderlinedLabel(PhoneArea phonearea, String s, String s1, String s2)
    {
        super(s, s1, s2);
        phoneArea = phonearea;
    }

    @Override
    public void paintComponent(Graphics g)
    {
        try
        {
            // The superclass paintComponent is never called, so the label's icon and background
            // are not painted. Null text draws nothing.
            if(getText() != null)
            {
                g.setFont(Theme.underlineFont);
                g.setColor(Theme.labelColor);
                g.drawString(getText(), 0, 11);
                // The underline spans the full component width, not the text width, one pixel
                // below the baseline at y=11.
                g.drawLine(0, 12, getWidth(), 12);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
