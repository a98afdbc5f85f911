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
		// The flag is updated before the follow-up call and the repaint, so both see the current
		// hover state on enter and exit.
		LabelSearchViewController._access$002(controller, true);
		LabelSearchViewController._access$100(controller);
		LabelSearchViewController._access$200(controller).repaint();
	}

	public void mouseExited(final MouseEvent event)
	{
		LabelSearchViewController._access$002(controller, false);
		LabelSearchViewController._access$300(controller);
		LabelSearchViewController._access$200(controller).repaint();
	}
}
