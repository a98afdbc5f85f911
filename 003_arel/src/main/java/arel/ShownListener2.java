/*
 * Calls ButtonPanel's shown handler for its owner each time the watched component becomes visible.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ShownListener2 extends ComponentAdapter {
	
	final ButtonPanel owner;
	
	ShownListener2(ButtonPanel arg) {
		owner = arg;
	}
	
	@Override
	public void componentShown(ComponentEvent arg) {
		ButtonPanel.handleShown(owner);
	}
}
