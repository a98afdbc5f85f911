package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder14 implements ActionListener
{

	final ActionPanel2 panel;

	ActionForwarder14( ActionPanel2 panel)
	{
		this.panel = panel;
	}

	public void actionPerformed( ActionEvent event)
	{
		ActionPanel2.handleAction( this.panel);
	}
}
