package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener4 extends ComponentAdapter {
	
	final RadioGroup owner;
	
	ResizeListener4(RadioGroup owner) {
		
		super();
		
		this.owner = owner;
	}
	
	// on resized event
	@Override
	public void componentResized(ComponentEvent event) {
		
		RadioGroup.relayout(this.owner);
		
	}
	
}
