/*
 * Routes each action event to ProgressBarOwner.handleClick for the owner given at construction;
 * the event object itself is not used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickListener6 implements ActionListener
{
	final ProgressBarOwner owner;

	 ClickListener6(ProgressBarOwner owner)
	{
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e)
	{
		ProgressBarOwner.handleClick(owner);
	}
}
