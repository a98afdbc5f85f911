/*
 * Every action presses key code 104 on the dialer through PhoneReducedDialer.pressKey; the event
 * itself is never inspected.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneReducedDialerKeyPadListener implements ActionListener {
	final PhoneReducedDialer dialer;

	PhoneReducedDialerKeyPadListener(PhoneReducedDialer dialer) {
		this.dialer = dialer;
	}

	public void actionPerformed(ActionEvent event) {
		PhoneReducedDialer.pressKey(dialer, 104);
	}
}
