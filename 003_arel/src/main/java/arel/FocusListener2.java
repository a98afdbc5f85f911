/*
 * Reports each gain or loss of window focus to the panel, as true or false.
 */
package arel;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class FocusListener2 implements WindowFocusListener {

	final ButtonPanel3 panel;

	FocusListener2(ButtonPanel3 panel) {
		this.panel = panel;
	}

	public void windowGainedFocus(WindowEvent e) {
		panel.setWindowFocused(true);
	}

	public void windowLostFocus(WindowEvent e) {
		panel.setWindowFocused(false);
	}

}
