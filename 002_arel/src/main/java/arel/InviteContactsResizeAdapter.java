/*
 * Calls relayout on the InviteContactsPanel each time the listened component is resized; all other
 * component events are ignored.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * 
 * Resizes the invite contacts panel.
 * 
 *
 */
class InviteContactsResizeAdapter extends ComponentAdapter {

	/**
	 * 
	 * Constructor.
	 * 
	 */
	InviteContactsResizeAdapter(InviteContactsPanel panel) {
		super();
		this.panel = panel;
	}
	
	final InviteContactsPanel panel;
	
	public void componentResized(ComponentEvent ev) {
		panel.relayout();
	}
}
