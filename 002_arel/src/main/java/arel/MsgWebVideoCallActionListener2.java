/*
 * Forwards any action event to MsgWebVideoCallPanel.onSendLinkClicked for the panel given at
 * construction, without inspecting the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgWebVideoCallActionListener2 implements ActionListener
{
	final MsgWebVideoCallPanel panel;
	
	MsgWebVideoCallActionListener2(final MsgWebVideoCallPanel panel)
	{
		super();
		
		this.panel = panel;
	}
	
	public void actionPerformed(final ActionEvent event)
	{
		MsgWebVideoCallPanel.onSendLinkClicked(panel);		
	}
}
