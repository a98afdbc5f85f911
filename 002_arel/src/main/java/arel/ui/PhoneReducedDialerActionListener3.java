/*
 * Every action sends the fixed code 151 to the dialer through PhoneReducedDialer.pressDialKey; the
 * event itself is not read.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneReducedDialerActionListener3 implements ActionListener {
	final PhoneReducedDialer dialer;

	PhoneReducedDialerActionListener3(PhoneReducedDialer phoneReducedDialer) {
		this.dialer = phoneReducedDialer;
	}

	public void actionPerformed(ActionEvent e) {
        PhoneReducedDialer.pressDialKey(this.dialer, 151);
	}
}
