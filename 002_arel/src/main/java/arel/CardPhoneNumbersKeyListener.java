/*
 * Limits typing in a CardPhoneNumbers card's office field and keeps the card's flags in step.
 * keyTyped blocks keys once the text holds 31 characters and otherwise marks the office number as
 * entered. keyReleased clears that mark and flags changed data when the field is blank, or else
 * asks the card to update the office region code.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CardPhoneNumbersKeyListener extends KeyAdapter {
	
	final CardPhoneNumbers phoneNumbers;
	CardPhoneNumbersKeyListener(CardPhoneNumbers pn) {
		super();
		phoneNumbers = pn;
	}	

	// **********************************************************************************
	public void keyTyped(KeyEvent ke)	{
		try {
			String tfv = phoneNumbers.txtOffice.getText(); // мобильный
			// The text is read before the typed character goes in, so consuming at 31 caps typed
			// input at 31 characters.
			if( tfv != null && tfv.length() >= 31 ) {
				ke.consume();
				return;
			}
			phoneNumbers.isEnteredOffice = true;
		} catch (Exception e) {}
	}
	
	// **********************************************************************************
	public void keyReleased(KeyEvent ke)	{
		try {
			String tfv = phoneNumbers.txtOffice.getText(); 
			if( tfv == null || tfv.trim().length() == 0 ) {
				phoneNumbers.isEnteredOffice = false;
				phoneNumbers.mIsDataChanged = true;
			} else {
				phoneNumbers.updateOfficeRegionCode();
			}
		} catch (Exception e) {}
	}
	
}
