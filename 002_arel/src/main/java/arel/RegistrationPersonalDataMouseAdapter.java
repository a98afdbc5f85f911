/*
 * Relays mouse enter and exit events to RegistrationPersonalData's onMouseEntered and
 * onMouseExited, without the event objects.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RegistrationPersonalDataMouseAdapter extends MouseAdapter {

	final RegistrationPersonalData data;

	RegistrationPersonalDataMouseAdapter(RegistrationPersonalData data) {
		this.data = data;
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		data.onMouseEntered();
	}

	@Override
	public void mouseExited(MouseEvent event) {
		data.onMouseExited();
	}
}
