/*
 * Tracks the pointer over the back link of the label search view. On enter and on exit it sets the
 * controller's back-button-over flag to true or false, runs the matching link entered or exited
 * handler, and then repaints the back label.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LabelSearchMouseListener extends MouseAdapter
{
	final LabelSearchViewController controller;
	LabelSearchMouseListener(final LabelSearchViewController controller)
	{
		super();
		this.controller = controller;
	}

	public void mouseEntered(final MouseEvent event)
	{
		LabelSearchViewController.setBackButtonOver(controller, true);
		LabelSearchViewController.onLinkEntered(controller);
		LabelSearchViewController.getLblBack(controller).repaint();
	}

	public void mouseExited(final MouseEvent event)
	{
		LabelSearchViewController.setBackButtonOver(controller, false);
		LabelSearchViewController.onLinkExited(controller);
		LabelSearchViewController.getLblBack(controller).repaint();
	}
}
