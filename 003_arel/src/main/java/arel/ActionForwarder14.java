/*
 * Passes each action event, without reading it, on to the static ActionHandler.handleAction call
 * for the stored panel.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder14 implements ActionListener
{

	final ActionHandler panel;

	ActionForwarder14( ActionHandler panel)
	{
		this.panel = panel;
	}

	public void actionPerformed( ActionEvent event)
	{
		ActionHandler.handleAction( this.panel);
	}
}
