package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Ends a drag over the shared desktop (DesktopDragScroller): the cursor comes back, the next drag starts afresh. */
class ReceiverWindowMouseHandler extends MouseAdapter {
	final ReceiverDesktopWindow window;

	ReceiverWindowMouseHandler(ReceiverDesktopWindow window) {
		this.window = window;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (window.getSavedCursor() != null) {
			window.setCursor(window.getSavedCursor());
			window.setSavedCursor(null);
		}
		window.setDragOrigin(null);
	}
}
