package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to ActionPanel2.update for the owner; the event itself is ignored.
 */
class DelegatingActionListener implements ActionListener
{
	final ActionPanel2 owner;
	
	DelegatingActionListener(ActionPanel2 owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		ActionPanel2.update(this.owner);
	}
}
