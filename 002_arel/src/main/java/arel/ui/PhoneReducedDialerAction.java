/*
 * Action listener built around a reduced dialer, whose reference it keeps in a final field for its
 * whole lifetime.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneReducedDialerAction implements ActionListener {
	final PhoneReducedDialer dialer;

	PhoneReducedDialerAction(PhoneReducedDialer paramPhoneReducedDialer)
	{
		dialer = paramPhoneReducedDialer;
	}

	public void actionPerformed(ActionEvent paramActionEvent)
	{
	}
}
