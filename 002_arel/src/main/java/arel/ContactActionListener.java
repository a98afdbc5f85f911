/*
 * Forwards every action event to ActionHandler.handleClick for the handler given at construction;
 * the event object is not used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactActionListener implements ActionListener
{
	final ActionHandler	handler;
	
	ContactActionListener(final ActionHandler inActionHandler)
	{
		super();
		handler = inActionHandler;
	}
	
	public void actionPerformed(ActionEvent actionevent)
	{
		ActionHandler.handleClick(handler);
	}
}
