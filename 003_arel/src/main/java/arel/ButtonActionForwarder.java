/*
 * Forwards each button action from a ToolbarPanel to ButtonPanel4.handleAction, passing the
 * panel's own owner rather than the panel itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionForwarder implements ActionListener
{
	final ToolbarPanel owner;

	ButtonActionForwarder(ToolbarPanel panel)
	{
		this.owner = panel;
	}

	public void actionPerformed(ActionEvent event)
	{
		ButtonPanel4.handleAction(this.owner.owner);
	}
}
