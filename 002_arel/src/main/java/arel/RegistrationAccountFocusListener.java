/*
 * Rechecks the registration account data whenever the watched component loses focus, by calling
 * checkData with 1 and true. Gaining focus does nothing.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class RegistrationAccountFocusListener implements FocusListener {

	final RegistrationAccountData accountData;
	RegistrationAccountFocusListener( RegistrationAccountData ad ) {
		super();
		accountData = ad;
	}

	// **********************************************************************************
	public void focusGained(FocusEvent e) {}
	// **********************************************************************************
	public void focusLost(FocusEvent e) { accountData.checkData( (short) 1, true ); }

	
}
