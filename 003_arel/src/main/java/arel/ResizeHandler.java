/*
 * Relays every resize of the watched component to TabbedDialog's static relayout routine for its
 * owner.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeHandler extends ComponentAdapter {
	
	final TabbedDialog owner;
	
	ResizeHandler(TabbedDialog arg) {
		owner = arg;
	}
	
	@Override
	public void componentResized(ComponentEvent arg) {
		TabbedDialog.relayoutOwner(owner);
	}
	
}
