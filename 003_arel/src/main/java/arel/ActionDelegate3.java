/*
 * Forwards every action event to ControlPanel.handleAction for the owning panel; the event itself
 * is not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate3 implements ActionListener
{
	final ControlPanel owner;
	
	ActionDelegate3(ControlPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		ControlPanel.handleAction(owner);
	}
}
