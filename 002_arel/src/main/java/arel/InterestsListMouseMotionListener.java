/*
 * Passes each mouse move to InterestsListPanel.handleMouseMoved with the panel it was built for;
 * drags are ignored by the adapter.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class InterestsListMouseMotionListener extends MouseMotionAdapter
{
	final InterestsListPanel panel;
	
	InterestsListMouseMotionListener(InterestsListPanel pList)
	{
		super();
		panel = pList;
	}

	@Override
	public void mouseMoved(MouseEvent mouseevent)
	{
		InterestsListPanel.handleMouseMoved(panel, mouseevent.getPoint());
	}
}
