/*
 * Routes each action event to LayoutPanel.onButtonPressed with its owning panel; the event object
 * is not used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener4 implements ActionListener
{
	final LayoutPanel owner;
	
	ButtonActionListener4(LayoutPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		LayoutPanel.onButtonPressed(owner);
	}

}
