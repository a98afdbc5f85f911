package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** WindowTitleBar: dragging the title bar moves its window. */
class HostTitleDragListener extends MouseMotionAdapter {
	final WindowTitleBar owner;

	HostTitleDragListener(WindowTitleBar owner) {
		this.owner = owner;
	}

	public void mouseDragged(MouseEvent event) {
		WindowTitleBar.dragFromEvent(owner, event);
	}
}
