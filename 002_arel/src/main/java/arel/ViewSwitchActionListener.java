/*
 * Any action tells the contact view listener it holds to switch to view mode 1, whatever the event
 * was.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewSwitchActionListener implements ActionListener
{
	final ContactViewListener view;
	final ActionHandler owner;

	ViewSwitchActionListener(final ActionHandler owner, final ContactViewListener view)
	{
		this.owner = owner;
		this.view = view;
	}

	public void actionPerformed(final ActionEvent e)
	{
		view.setView((short)1);
	}
}
