/*
 * Calls onCloseClick on the license agreement for every action event it receives.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LicenseAgreementActionListener implements ActionListener {
	final LicenseAgreement agreement;

	LicenseAgreementActionListener(LicenseAgreement agreement) {
		this.agreement = agreement;
	}

	public void actionPerformed(ActionEvent event) {
		agreement.onCloseClick();
	}
}
