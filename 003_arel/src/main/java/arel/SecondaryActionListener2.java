/*
 * Routes every action event, whatever its source, to ButtonController.onSecondaryAction for the
 * controller given at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryActionListener2 implements ActionListener
{
	final ButtonController owner;
	SecondaryActionListener2(ButtonController owner)
	{
		this.owner=owner;
	}

	public void actionPerformed(ActionEvent e)
	{
		ButtonController.onSecondaryAction(owner);
	}
}
