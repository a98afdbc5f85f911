/*
 * On any action, calls ActionTarget2.appendKeyOf with the owner and the fixed code 97; the event
 * itself is not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShortcutActionListener implements ActionListener
{
	final ActionTarget2 owner;
	
	ShortcutActionListener(ActionTarget2 owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		ActionTarget2.appendKeyOf(this.owner, 97);
	}
}
