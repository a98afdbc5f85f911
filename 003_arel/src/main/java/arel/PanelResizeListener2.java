/*
 * Recomputes the owning AutoWidthComboBox's width through refreshWidth whenever the listened
 * component is resized.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PanelResizeListener2 extends ComponentAdapter {
	
	final AutoWidthComboBox owner;
	
	// Constructor
	PanelResizeListener2(AutoWidthComboBox owner) {
		super();
		this.owner = owner;
	}
	
	// Override componentResized
	@Override
	public void componentResized(ComponentEvent event) {
		
		AutoWidthComboBox.refreshWidth(this.owner);
		
	}
	
}
