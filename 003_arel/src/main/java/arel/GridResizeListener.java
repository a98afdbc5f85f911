/*
 * Re-lays out the owning GridPanel through GridPanel.relayout each time the listened component is
 * resized.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class GridResizeListener extends ComponentAdapter {
	
	final GridPanel owner;
	
	GridResizeListener(GridPanel owner) {
		
		super();
		
		this.owner = owner;
	}
	
	@Override
	public void componentResized(ComponentEvent paramComponentEvent) {
		
		GridPanel.relayout(this.owner);
		
	}
	
}
