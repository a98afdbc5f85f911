package arel;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/** The mouse wheel zooms the full screen call's scene in and out. */
class MouseWheelHandler implements MouseWheelListener {
	final VideoCallFullWindow window;

	MouseWheelHandler(VideoCallFullWindow window) {
		this.window = window;
	}

	public void mouseWheelMoved(MouseWheelEvent e) {
		window.onMouseWheelMoved(e);
	}
}
