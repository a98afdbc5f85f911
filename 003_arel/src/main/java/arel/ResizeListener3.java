package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener3 extends ComponentAdapter {
	
	final MultiLineLabel2 owner;
	
	ResizeListener3(MultiLineLabel2 arg) {
		owner = arg;
	}
	
	@Override
	public void componentResized(ComponentEvent arg) {
		owner.updateLayout();
	}
	
}
