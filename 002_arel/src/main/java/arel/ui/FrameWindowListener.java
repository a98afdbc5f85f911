package arel.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** JRFrame's window listener: the window's close box calls the frame's onCloseClick. */
class FrameWindowListener extends WindowAdapter {
	final JRFrame frame;

	FrameWindowListener(JRFrame frame) {
		this.frame = frame;
	}

	@Override
	public void windowClosing(WindowEvent event) {
		try {
			this.frame.onCloseClick();
		} catch (Exception e) {
		}
	}
}
