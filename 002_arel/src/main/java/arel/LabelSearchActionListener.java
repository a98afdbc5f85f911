/*
 * Routes every action event to the controller's static back-press handler and ignores the event's
 * contents.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LabelSearchActionListener implements ActionListener
{
	final LabelSearchViewController controller;
	
	LabelSearchActionListener(LabelSearchViewController c)
	{
		controller = c;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		LabelSearchViewController.onBackPressed(controller);
	}
}
