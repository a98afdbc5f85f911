package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing a notification pop-up's window closes the message (the pop-up manager then places the
 * others again).
 */
class PopupWindowListener extends WindowAdapter {

	final PopupMessage popup;

	PopupWindowListener(PopupMessage popup) {
		this.popup = popup;
	}

	@Override
	public void windowClosing(WindowEvent event) {
		popup.closeMessage();
	}
}
