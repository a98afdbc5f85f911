/*
 * Forwards every action event from a KeyPanel control to KeyPanel.handleAction for that panel; the
 * event itself is not passed.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CrcActionForwarder implements ActionListener
{
	final KeyPanel owner;

	CrcActionForwarder(KeyPanel panel)
	{
		this.owner = panel;
	}

	public void actionPerformed(ActionEvent event)
	{
		KeyPanel.handleAction(this.owner);
	}
}
