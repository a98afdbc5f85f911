/*
 * Relays window geometry changes: a resize goes with its event to the owning JRFrame's onResize, a
 * move to ActionHandler.onFrameMoved with exceptions swallowed.
 */
package arel.ui;

import arel.ActionHandler;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FrameComponentListener extends ComponentAdapter
{
	final JRFrame frame;

	FrameComponentListener(JRFrame jrframe)
	{
		super();

		frame=jrframe;
	}

	@Override
	public void componentResized(ComponentEvent evt)
	{
		frame.onResize(evt);
	}

	@Override
	public void componentMoved(ComponentEvent evt)
	{
		try
		{
			ActionHandler.onFrameMoved();
		}
		catch(Exception e)
		{
		}
	}
}
