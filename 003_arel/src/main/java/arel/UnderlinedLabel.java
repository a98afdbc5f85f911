/*
 * Paints its own text in the theme label colour at a fixed position, with a one-pixel line two
 * pixels below the baseline across the label's width.
 */
package arel;

import arel.ui.MessengerLabel;

import arel.ui.Theme;
import java.awt.Graphics;

class UnderlinedLabel extends MessengerLabel
{
	final Controller2 owner;

	UnderlinedLabel(Controller2 controller, String s)
	{
		super(s);
		owner = controller;
	}

	public void paintComponent(Graphics g)
	{
		// The inherited painting is not called, so only this text and line appear; null text
		// paints nothing.
		try
		{
			String s = getText();
			if(s != null)
			{
				g.setColor(Theme.labelColor);
				g.drawString(s, 2, 11);
				g.fillRect(2, 13, getWidth(), 1);
			}
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
