/*
 * Sends slider mouse presses and releases, with their events, to ThumbSliderUI's
 * dispatchThumbPress and dispatchThumbRelease.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ThumbSliderMouseAdapter extends MouseAdapter {
	final ThumbSliderUI ui;

	ThumbSliderMouseAdapter(ThumbSliderUI ui) {
		this.ui = ui;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		ThumbSliderUI.dispatchThumbPress(ui, event);
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		ThumbSliderUI.dispatchThumbRelease(ui, event);
	}
}
