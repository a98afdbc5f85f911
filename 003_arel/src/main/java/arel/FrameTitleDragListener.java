package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** WindowTitleBar: dragging the title bar moves its window. */
class FrameTitleDragListener extends MouseMotionAdapter {
	final WindowTitleBar owner;

	FrameTitleDragListener(WindowTitleBar owner) {
		this.owner = owner;
	}

	public void mouseDragged(MouseEvent event) {
		WindowTitleBar.dragFromEvent(owner, event);
	}
}
