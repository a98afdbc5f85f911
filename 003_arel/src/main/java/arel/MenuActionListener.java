package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuActionListener implements ActionListener
{
	final WindowTitleBar titleBar;

	MenuActionListener(WindowTitleBar WindowTitleBar_this)
	{
		titleBar = WindowTitleBar_this;
	}

	public void actionPerformed(ActionEvent e)
	{
		titleBar.maximizeWindow();
	}
}
