/*
 * Routes every action event to DialogWindow.performAction for the dialog given at construction,
 * without reading the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener2 implements ActionListener
{
	final DialogWindow dialog;

	DialogActionListener2(DialogWindow DialogWindow_this)
	{
		dialog = DialogWindow_this;
	}

	public void actionPerformed(ActionEvent e)
	{
		DialogWindow.performAction(dialog);
	}
}
