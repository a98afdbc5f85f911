/*
 * Passes any action event to the controller's static start-chat handler, along with the controller
 * this listener was built with.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeeUControllerAction implements ActionListener {
	final SeeUController controller;

	SeeUControllerAction(SeeUController paramSeeUController)
	{
		controller = paramSeeUController;
	}

	public void actionPerformed(ActionEvent paramActionEvent)
	{
		SeeUController.startChatClicked(controller);
	}
}
