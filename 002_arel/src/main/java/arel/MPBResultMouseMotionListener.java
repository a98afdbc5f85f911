package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** The mouse over the phone book's column captions: the caption under it is rolled over. */
class MPBResultMouseMotionListener extends MouseMotionAdapter {
	final MPBResultPanel panel;

	MPBResultMouseMotionListener(MPBResultPanel panel) {
		this.panel = panel;
	}

	public void mouseMoved(MouseEvent event) {
		MPBResultPanel.headerMouseMoved(panel, event.getPoint());
	}
}
