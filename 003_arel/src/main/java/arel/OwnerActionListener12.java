/*
 * Forwards every action event to ActionPanel2.refreshStatus for its owner, ignoring the event
 * object.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener12 implements ActionListener
{
    OwnerActionListener12(final ActionPanel2 owner){super();this.owner=owner;}
	final ActionPanel2 owner;
    public void actionPerformed(ActionEvent e)
	{
			ActionPanel2.refreshStatus(owner);
			
	 }
 }
