/*
 * Each action event calls EnableOwner.applyState with true for the owner, whichever action fires
 * and however often it fires.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener6 implements ActionListener
{
	final EnableOwner owner;

	ToggleActionListener6(EnableOwner owner)
	{
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e)
	{
		EnableOwner.applyState(owner, true);
	}
}
