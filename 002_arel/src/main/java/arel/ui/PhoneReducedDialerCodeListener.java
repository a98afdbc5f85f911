/*
 * Every action presses key code 156 on the dialer through PhoneReducedDialer.pressKey; the event
 * itself is never inspected.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneReducedDialerCodeListener implements ActionListener {
	final PhoneReducedDialer dialer;

	PhoneReducedDialerCodeListener(PhoneReducedDialer dialer) {
		this.dialer = dialer;
	}

	public void actionPerformed(ActionEvent event) {
		PhoneReducedDialer.pressKey(dialer, 156);
	}
}
