/*
 * Forwards each action event to Audio.handleAction for the Audio given at construction and ignores
 * the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler17 implements ActionListener
{
	final Audio owner;

	ActionHandler17(Audio owner)
	{
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e)
	{
		Audio.handleAction(owner);
	}
}
