/*
 * On focus gain, marks the message box's No button selected and Yes unselected; any exception is
 * ignored.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MessageBoxFocusHandler2 extends FocusAdapter {

	final MessageBox box;

	MessageBoxFocusHandler2(MessageBox arg) {
		this.box = arg;
	}

	@Override
	public void focusGained(FocusEvent event) {
		try {
			this.box.btnYes.setSelected(false);
			this.box.btnNo.setSelected(true);
		} catch (Exception e) {
		}
	}
}
