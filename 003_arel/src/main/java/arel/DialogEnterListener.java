package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogEnterListener extends KeyAdapter
{

	final ClickablePanel panel;

	DialogEnterListener( ClickablePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void keyTyped( KeyEvent event)
	{
		try
		{
			if( ClickablePanel.getInputField( this.panel).hasFocus() && event.getKeyChar() == '\n')
			{
				ClickablePanel.submit( this.panel);
			}
		}
		catch( Exception E)
		{
		}
	}
}
