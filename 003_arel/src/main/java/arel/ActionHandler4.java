/*
 * Forwards any action event on its component to LayoutPanel.performAction for the panel given at
 * construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler4 implements ActionListener
{
	final LayoutPanel owner;

	ActionHandler4(LayoutPanel layoutpanel)
	{
		owner = layoutpanel;
	}
	
	public void actionPerformed(ActionEvent actionevent)
	{
		LayoutPanel.performAction(owner);
	}
}
