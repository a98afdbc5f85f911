/*
 * Passes each action event to CommandHandler.refresh for the owning handler; the event's contents
 * are ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener11 implements ActionListener
{
	OwnerActionListener11(final CommandHandler owner){super();this.owner=owner;}
	final CommandHandler owner;
    /**
     * Interface EventListener implementation.
     */
    public void actionPerformed(ActionEvent e)
	{
		CommandHandler.refresh(owner); 
	}
}
