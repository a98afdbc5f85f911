/*
 * A MessengerLabel that draws its text by hand in the theme's line font and color, with an
 * underline exactly as wide as the text.
 */
package arel.ui;

import java.awt.Graphics;

class LineLabel
    extends MessengerLabel
{
    final PhoneArea phoneArea;

    LineLabel(PhoneArea phonearea)
    {
        super();
        phoneArea = phonearea;
    }

    @Override
    public void paint(Graphics g)
    {
        try
        {
            String s1 = getText();
            String s = s1;
            if(RDialog.sStateFlag == 0)
            {
                if(s == null)
                    return;
                s = s1.trim();
            }
            // Text that is null or only whitespace draws nothing. The untrimmed text is what gets
            // measured and drawn, so surrounding spaces widen the underline.
            if(s.length() != 0)
            {
                g.setColor(Theme.labelColor);
                g.setFont(Theme.lineFont);
                int i = g.getFontMetrics(Theme.lineFont).stringWidth(s1);
                g.drawString(s1, 0, 12);
                // The underline sits one pixel below the baseline at y=12.
                g.drawLine(0, 13, i, 13);
            }
        }
        catch(Exception exception)
        {
        }
    }
}
