package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ooVooAgreementActionListener implements ActionListener {
	final ooVooAgreement agreement;

	ooVooAgreementActionListener(ooVooAgreement agreement) {
		this.agreement = agreement;
	}

	public void actionPerformed(ActionEvent event) {
		agreement.onCloseClick();
	}
}
