package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** The OK button of an e-mail window shows as chosen while it has the focus. */
class OKButtonFocusListener extends FocusAdapter {

	final AddEmailWindow window;

	OKButtonFocusListener(AddEmailWindow window) {
		this.window = window;
	}

	public void focusGained(FocusEvent event) {
		try {
			window.btnOK.setSelected(true);
		} catch (Exception e) {
		}
	}

	public void focusLost(FocusEvent event) {
		try {
			window.btnOK.setSelected(false);
		} catch (Exception e) {
		}
	}
}
