/*
 * Resets the main window through MainWindow.reset whenever its component fires an action.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener3 implements ActionListener
{
	final MainWindow owner;
	
	ResetActionListener3(MainWindow mainwindow)
	{
		owner = mainwindow;
	}
	
	public void actionPerformed(ActionEvent actionevent)
	{
		MainWindow.reset(owner);
	}
}
