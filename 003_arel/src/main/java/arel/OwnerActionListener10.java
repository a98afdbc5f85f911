/*
 * Forwards every action event to ClickablePanel.handleClick for its owner; the event itself is not
 * used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener10 implements ActionListener
{
    OwnerActionListener10(final ClickablePanel owner){super();this.owner=owner;}
	final ClickablePanel owner;
    public void actionPerformed(final ActionEvent e)
	{
	    ClickablePanel.handleClick(owner); 
	 } 
 }
