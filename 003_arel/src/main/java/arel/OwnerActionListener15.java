/*
 * Runs ActionController.run for its owner whenever an action event arrives; the event itself is
 * not inspected.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener15 implements ActionListener
{
OwnerActionListener15(final ActionController owner){super();this.owner=owner;}
	final ActionController owner;
    /**
     * Interface EventListener implementation.
     */
    public void actionPerformed(final ActionEvent e)
	{
	  ActionController.run(owner);
 	}
}
