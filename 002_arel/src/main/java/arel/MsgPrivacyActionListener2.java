/*
 * Marks a MsgPrivacyPanel as changed whenever an action it is registered on fires. It only ever
 * sets the flag to true, whatever the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgPrivacyActionListener2 implements ActionListener
{
	final MsgPrivacyPanel panel;
	
	MsgPrivacyActionListener2(final MsgPrivacyPanel panel)
	{
		super();
		
		this.panel = panel;
	}
	
	/**
	 * ActionListener.actionPerformed implementation.
	 * Sets the variable value. 
	 */
	public void actionPerformed(final ActionEvent event)
	{
		MsgPrivacyPanel.setChanged(panel, true);
	}
}
