/*
 * Action listener that routes any action event to the PhoneReducedDialer's onCloseClick handler
 * and ignores the event's details.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneReducedDialerCloseAction implements ActionListener {

    final PhoneReducedDialer dialer;

    PhoneReducedDialerCloseAction(PhoneReducedDialer dialer)
    {
        this.dialer = dialer;
    }

	public void actionPerformed(ActionEvent e) {
		dialer.onCloseClick();
	}
}
