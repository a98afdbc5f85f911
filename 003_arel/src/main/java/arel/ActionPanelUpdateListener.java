package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to ActionHandler.update for the owner; the event itself is ignored.
 */
class ActionPanelUpdateListener implements ActionListener
{
	final ActionHandler owner;
	
	ActionPanelUpdateListener(ActionHandler owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		ActionHandler.update(this.owner);
	}
}
