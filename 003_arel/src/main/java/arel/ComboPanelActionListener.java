package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboPanelActionListener implements ActionListener
{
	final ComboPanel panel;

	ComboPanelActionListener(ComboPanel ComboPanel_this)
	{
		panel = ComboPanel_this;
	}

	public void actionPerformed(ActionEvent e)
	{
		ComboPanel.handleAction(panel);
	}
}
