/*
 * Forwards every action event it receives to MainWindow2.handleAction, passing the window supplied
 * at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler13 implements ActionListener
{

	final MainWindow2 window;

	ActionHandler13(MainWindow2 mainWindow)
	{
		window = mainWindow;
	}

	public void actionPerformed(ActionEvent actionevent)
	{
		MainWindow2.handleAction(window);
	}
}
