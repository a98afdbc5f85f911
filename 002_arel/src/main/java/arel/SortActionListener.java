/*
 * Action listener that calls sortedBy with the argument 0 on the pager for every action event,
 * whatever the event source.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SortActionListener implements ActionListener
{

	final ContactViewListener pager;
	final ActionHandler actionPanel;

	SortActionListener( ActionHandler actionPanel, ContactViewListener pager)
	{
		this.actionPanel = actionPanel;
		this.pager = pager;
	}

	public void actionPerformed( ActionEvent event)
	{
		this.pager.sortedBy( 0);
	}
}
