package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * The received-files history window was resized: its list and content are laid out again.
 */
class ResizeListener2 extends ComponentAdapter {
	final ManageFiles files;

	ResizeListener2(ManageFiles files) {
		this.files = files;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		files.onResize();
	}
}
