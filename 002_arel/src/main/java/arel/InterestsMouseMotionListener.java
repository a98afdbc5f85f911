package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** Moves of the pointer over the column headers of the interests list. */
class InterestsMouseMotionListener extends MouseMotionAdapter {

	final InterestsListPanel panel;

	InterestsMouseMotionListener(InterestsListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		InterestsListPanel.handleHeaderMouseMoved(panel, event.getPoint());
	}
}
