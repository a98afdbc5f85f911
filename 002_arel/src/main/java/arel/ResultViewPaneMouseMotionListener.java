package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** The mouse moving over a result list of the import wizard: the row under it shows its tool tip. */
class ResultViewPaneMouseMotionListener extends MouseMotionAdapter {

	final ResultViewPane pane;

	ResultViewPaneMouseMotionListener(ResultViewPane pane) {
		this.pane = pane;
	}

	public void mouseMoved(MouseEvent event) {
		ResultViewPane.handleMouseMoved(pane, event.getPoint());
	}
}
