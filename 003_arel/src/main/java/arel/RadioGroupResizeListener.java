package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class RadioGroupResizeListener extends ComponentAdapter {
	
	final RadioGroup owner;
	
	RadioGroupResizeListener(RadioGroup owner) {
		
		super();
		
		this.owner = owner;
	}
	
	// on resized event
	@Override
	public void componentResized(ComponentEvent event) {
		
		RadioGroup.relayout(this.owner);
		
	}
	
}
