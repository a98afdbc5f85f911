/*
 * Calls onMenuBarResized on the owning video call window each time the watched component is
 * resized. Other component events are ignored.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MenuBarResizeAdapter extends ComponentAdapter {

	final VideoCallWindow owner;

	MenuBarResizeAdapter(VideoCallWindow thecallwindow) {
		super();
		this.owner = thecallwindow;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		owner.onMenuBarResized();
	}
}
