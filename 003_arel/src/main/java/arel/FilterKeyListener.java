/*
 * Key listener for the login page that consumes typed section signs and plus-minus signs and
 * reports every key release to LoginPage.userIDTyped for its panel.
 */
package arel;

import arel.ui.LoginPage;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FilterKeyListener extends KeyAdapter
{

	final LoginPage panel;

	FilterKeyListener( LoginPage panel)
	{
		this.panel = panel;
	}

	@Override
	public void keyTyped( KeyEvent event)
	{
		try
		{
			char keyChar = event.getKeyChar();
			if( keyChar == '\u00a7' || keyChar == '\u00b1')
			{
				event.consume();
			}
		}
		catch( Exception E)
		{
		}
	}

	@Override
	public void keyReleased( KeyEvent event)
	{
		LoginPage.userIDTyped( this.panel);
	}
}
