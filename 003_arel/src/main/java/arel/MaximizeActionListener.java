package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MaximizeActionListener implements ActionListener
{
	final WindowTitleBar titleBar;

	MaximizeActionListener(WindowTitleBar WindowTitleBar_this)
	{
		titleBar = WindowTitleBar_this;
	}

	public void actionPerformed(ActionEvent e)
	{
		titleBar.maximizeWindow();
	}
}
