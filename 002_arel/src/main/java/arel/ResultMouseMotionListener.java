package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** The mouse moving over the column headers of a result list of the import wizard: the header under it lights up. */
class ResultMouseMotionListener extends MouseMotionAdapter {

	final ResultViewPane pane;

	ResultMouseMotionListener(ResultViewPane pane) {
		this.pane = pane;
	}

	public void mouseMoved(MouseEvent event) {
		ResultViewPane.handleColumnHeaderMouseEvent(pane, event.getPoint());
	}
}
