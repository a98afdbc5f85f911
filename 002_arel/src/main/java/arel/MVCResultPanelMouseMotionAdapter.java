/*
 * Forwards mouse-move events, with the event, to MVCResultPanel.onMouseMoved; drags keep the empty
 * default.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MVCResultPanelMouseMotionAdapter extends MouseMotionAdapter {

	final MVCResultPanel panel;

	MVCResultPanelMouseMotionAdapter(MVCResultPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		MVCResultPanel.onMouseMoved(panel, event);
	}
}
