/*
 * Forwards every action event to FormPanel.handleAction for the owning panel; the event itself is
 * not passed.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UjcActionForwarder implements ActionListener
{
	final FormPanel owner;

	UjcActionForwarder(FormPanel panel)
	{
		this.owner = panel;
	}

	public void actionPerformed(ActionEvent event)
	{
		FormPanel.handleAction(this.owner);
	}
}
