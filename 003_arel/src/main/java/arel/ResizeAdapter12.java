/*
 * Passes each resize of the component it listens to on to ActionTarget.handleResize, together with
 * the ActionTarget given at construction.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter12 extends ComponentAdapter {

	final ActionTarget owner;

	ResizeAdapter12(ActionTarget bForm) {
		owner = bForm;

	}

	@Override
	public void componentResized(ComponentEvent e) {
		ActionTarget.handleResize(owner, e);
	}
}
