package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** SliderUi: dragging the thumb moves it. */
class SliderMotionListener extends MouseMotionAdapter {
	final SliderUi ui;

	SliderMotionListener(SliderUi ui) {
		this.ui = ui;
	}

	public void mouseDragged(MouseEvent e) {
		SliderUi.forwardDragged(ui, e);
	}
}
