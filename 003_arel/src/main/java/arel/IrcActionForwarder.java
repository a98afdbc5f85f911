/*
 * Forwards every action event to the owning InputController's handleAction method, dropping the
 * event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IrcActionForwarder implements ActionListener
{
	final InputController owner;

	IrcActionForwarder(InputController controller)
	{
		this.owner = controller;
	}

	public void actionPerformed(ActionEvent event)
	{
		this.owner.handleAction();
	}
}
