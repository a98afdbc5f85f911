package arel;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

/** The shared desktop's window leaves full screen when another window takes the focus. */
class ReceiverFocusListener implements WindowFocusListener {
	final ReceiverDesktopWindow window;

	ReceiverFocusListener(ReceiverDesktopWindow window) {
		this.window = window;
	}

	public void windowGainedFocus(WindowEvent e) {
	}

	public void windowLostFocus(WindowEvent e) {
		window.cancelFullScreen();
	}
}
