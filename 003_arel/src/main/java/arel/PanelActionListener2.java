package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener2 implements ActionListener
{
	final ButtonController owner;
	PanelActionListener2(ButtonController owner)
	{
		this.owner=owner;
	}

	public void actionPerformed(ActionEvent e)
	{
		ButtonController.onPanelAction(owner);
	}
}
