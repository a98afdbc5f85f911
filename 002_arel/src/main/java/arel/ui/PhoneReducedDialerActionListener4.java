package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The in-call keypad's 6 key. */
class PhoneReducedDialerActionListener4 implements ActionListener {
	final PhoneReducedDialer dialer;

	PhoneReducedDialerActionListener4(PhoneReducedDialer dialer) {
		this.dialer = dialer;
	}

	public void actionPerformed(ActionEvent event) {
		PhoneReducedDialer.pressKey(dialer, 102);
	}
}
