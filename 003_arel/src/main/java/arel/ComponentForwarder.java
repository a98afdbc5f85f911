package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** TablePanel: a resize lays the table out again. */
class ComponentForwarder extends ComponentAdapter {
	final TablePanel owner;

	ComponentForwarder(TablePanel owner) {
		this.owner = owner;
	}

	public void componentResized(ComponentEvent e) {
		owner.updateLayout();
	}
}
