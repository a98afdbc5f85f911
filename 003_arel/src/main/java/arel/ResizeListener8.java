package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener8 extends ComponentAdapter {
	final SliderPanel panel;
	ResizeListener8(SliderPanel panel) {
		super();
		this.panel=panel;
	}
	@Override
	public void componentResized(ComponentEvent e) {
		SliderPanel.relayout(panel);
	}
}
