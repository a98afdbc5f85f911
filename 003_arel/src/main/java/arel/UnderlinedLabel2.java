/*
 * Draws its text itself instead of through MessengerLabel's painting: the text in Theme.textColor
 * at x 2 with baseline 11, and a one-pixel line at y 13 spanning the width; null text paints
 * nothing.
 */
package arel;

import arel.ui.MessengerLabel;

import arel.ui.Theme;
import java.awt.Graphics;

class UnderlinedLabel2 extends MessengerLabel
{
	final CounterHolder owner;
	
	UnderlinedLabel2(CounterHolder owner, String serverurl_key, String default_key, String websignup_key)
	{
		super(serverurl_key, default_key, websignup_key);
		this.owner = owner;
	}

	@Override
    public void paintComponent(Graphics g)
    {
        try
        {
            String text = this.getText();
            if(text != null)
            {
                g.setColor(Theme.textColor);
                g.drawString(text, 2, 11);
                g.fillRect(2, 13, this.getWidth(), 1);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
