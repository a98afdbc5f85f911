/*
 * Forwards each action event it receives to DispatchTarget.handleAction, together with the target
 * it was built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler18 implements ActionListener
{
	final DispatchTarget target;

	public void actionPerformed(ActionEvent actionevent)
	{
		DispatchTarget.handleAction(target, actionevent);
	}

	ActionHandler18(DispatchTarget newdf)
	{
		super();
		target = newdf;
	}
}
