/*
 * Forwards action events to CanvasController.handleAction together with the event itself, so the
 * controller can inspect its source or command.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GqcActionForwarder implements ActionListener
{
	final CanvasController owner;

	GqcActionForwarder(CanvasController controller)
	{
		this.owner = controller;
	}

	public void actionPerformed(ActionEvent event)
	{
		CanvasController.handleAction(this.owner, event);
	}
}
