/*
 * Forwards each action event to the close-click handler of the ManageVM this listener was built
 * with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManageVMCloseListener implements ActionListener
{
	final ManageVM manager;

	ManageVMCloseListener(ManageVM manageVM)
	{
		manager = manageVM;
	}

	public void actionPerformed(ActionEvent e)
	{
		manager.onCloseClick();
	}
}
