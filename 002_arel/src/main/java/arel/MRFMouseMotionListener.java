/*
 * Forwards every mouse move over the component, with the full event, to
 * MRFResultPanel.handleMouseMove for its panel.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MRFMouseMotionListener extends MouseMotionAdapter {

	final MRFResultPanel panel;

	MRFMouseMotionListener(MRFResultPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		MRFResultPanel.handleMouseMove(this.panel, event);
	}
}
