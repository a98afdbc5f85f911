/*
 * Every action presses key code 105 on the dialer through PhoneReducedDialer.pressKey; the event
 * itself is never inspected.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneReducedDialerDigitListener implements ActionListener {
	final PhoneReducedDialer dialer;

	PhoneReducedDialerDigitListener(PhoneReducedDialer dialer) {
		this.dialer = dialer;
	}

	public void actionPerformed(ActionEvent event) {
		PhoneReducedDialer.pressKey(dialer, 105);
	}
}
