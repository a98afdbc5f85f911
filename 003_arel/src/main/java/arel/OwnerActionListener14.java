/*
 * Forwards every action event to ActionPanel4.perform for its owner; nothing from the event is
 * read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener14 implements ActionListener
{
OwnerActionListener14(final ActionPanel4 owner){super();this.owner=owner;}
	final ActionPanel4 owner;
    /**
     * Interface EventListener implementation.
     */
    public void actionPerformed(final ActionEvent e)
	{
	  ActionPanel4.perform(owner);
 	}

}
