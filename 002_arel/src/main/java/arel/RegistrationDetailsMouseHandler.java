package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** The agreement link under the registration form: a hand over it, and a click opens the agreement. */
class RegistrationDetailsMouseHandler extends MouseAdapter {

	final RegistrationDetails details;

	RegistrationDetailsMouseHandler(RegistrationDetails details) {
		this.details = details;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		RegistrationDetails.handleMouseEntered(details);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		RegistrationDetails.handleMouseExited(details);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		RegistrationDetails.handleAgreementClicked(details);
	}
}
