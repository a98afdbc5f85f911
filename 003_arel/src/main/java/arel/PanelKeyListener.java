/*
 * Enter typed in an ActionPanel5 runs its performAction, but only while the panel's action button
 * is enabled; other keys and exceptions are ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelKeyListener extends KeyAdapter
{
	final ActionPanel5 panel;

	PanelKeyListener(ActionPanel5 panel)
	{
		super();
		this.panel = panel;
	}

	@Override
	public void keyTyped(KeyEvent ke)
	{
		try
		{
			if(ActionPanel5.getActionButton(panel).isEnabled())
			{
				if(ke.getKeyChar() == '\n')
				{
					panel.performAction();
				}
			}
		}
		catch(Exception ex)
		{
		}
	}
}
