package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MultiLineLabelResizeListener extends ComponentAdapter {
	
	final MultiLineLabel2 owner;
	
	MultiLineLabelResizeListener(MultiLineLabel2 arg) {
		owner = arg;
	}
	
	@Override
	public void componentResized(ComponentEvent arg) {
		owner.updateLayout();
	}
	
}
