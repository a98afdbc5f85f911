/*
 * Forwards every action event to ActionPanel3.handleAction for the owning panel, without passing
 * the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EvcActionForwarder implements ActionListener
{
	final ActionPanel3 owner;

	EvcActionForwarder(ActionPanel3 panel)
	{
		this.owner = panel;
	}

	public void actionPerformed(ActionEvent event)
	{
		ActionPanel3.handleAction(this.owner);
	}
}
