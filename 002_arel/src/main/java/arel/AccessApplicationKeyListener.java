/*
 * Each typed key asks the access application panel it was built with to refresh its next button,
 * whatever the key was.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AccessApplicationKeyListener extends KeyAdapter
{
	final AccessApplicationPanel panel;
	AccessApplicationKeyListener(final AccessApplicationPanel panel)
	{
		super();
		this.panel = panel;
	}

	public void keyTyped(final KeyEvent event)
	{
		AccessApplicationPanel.updateNextButtonLater(panel);
	}
}
