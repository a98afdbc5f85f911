package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener implements ActionListener
{
	final ComboPanel panel;

	PanelActionListener(ComboPanel ComboPanel_this)
	{
		panel = ComboPanel_this;
	}

	public void actionPerformed(ActionEvent e)
	{
		ComboPanel.handleAction(panel);
	}
}
