/*
 * Forwards every action event to the static perform-action routine for the handler it holds,
 * without looking at the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTriggerListener implements ActionListener
{
	final ActionHandler target;

	ActionTriggerListener(final ActionHandler target)
	{
		this.target = target;
	}

	public void actionPerformed(final ActionEvent event)
	{
		ActionHandler.performAction(target);
	}
}
