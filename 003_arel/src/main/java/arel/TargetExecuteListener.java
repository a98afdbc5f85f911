package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TargetExecuteListener implements ActionListener
{
	final ActionTarget target;
	final MainWindow owner;
	
	TargetExecuteListener(MainWindow mainwindow, ActionTarget actiontarget)
	{
		owner = mainwindow;
		target = actiontarget;
	}
	
	public void actionPerformed(ActionEvent actionevent)
	{
		target.execute((short)2);
	}
}
