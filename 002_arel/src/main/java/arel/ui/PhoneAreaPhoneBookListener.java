package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The dialer's phone book button: opens or closes the phone book panel. */
class PhoneAreaPhoneBookListener implements ActionListener {
	final PhoneArea area;

	PhoneAreaPhoneBookListener(PhoneArea area) {
		this.area = area;
	}

	public void actionPerformed(ActionEvent event) {
		area.onPhoneBookAction();
	}
}
