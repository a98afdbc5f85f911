/*
 * On any action, asks the target Pager to go to page 2, passed as a short; the event is not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ValueActionListener implements ActionListener
{
	final Pager target;
	final ActionHandler owner;
	
	ValueActionListener(ActionHandler owner, Pager target)
	{
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		this.target.goToPage((short) 2);
	}
}
