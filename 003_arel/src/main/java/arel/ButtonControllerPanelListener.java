package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonControllerPanelListener implements ActionListener
{
	final ButtonController owner;
	ButtonControllerPanelListener(ButtonController owner)
	{
		this.owner=owner;
	}

	public void actionPerformed(ActionEvent e)
	{
		ButtonController.onPanelAction(owner);
	}
}
