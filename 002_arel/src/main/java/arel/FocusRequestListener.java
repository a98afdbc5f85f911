/*
 * Window focus listener that moves keyboard focus to the cancel button of its phone entry each
 * time the window gains focus.
 */
package arel;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class FocusRequestListener implements WindowFocusListener {

	final MPBPhoneEntry entry;

	FocusRequestListener(MPBPhoneEntry mpbphoneentry) {
		super();
		this.entry = mpbphoneentry;
	}

	public void windowLostFocus(WindowEvent windowevent) {
	}

	public void windowGainedFocus(WindowEvent windowevent) {
		// Any exception, such as one caused by a missing button, is ignored.
		try {
			MPBPhoneEntry.getBtnCancel(entry).requestFocus();
		} catch (Exception e) {
		}
	}
}
