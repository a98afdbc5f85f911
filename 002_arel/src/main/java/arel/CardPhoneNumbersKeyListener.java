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
			String tfv = phoneNumbers.fPhone.getText(); // мобильный
			if( tfv != null && tfv.length() >= 31 ) {
				ke.consume();
				return;
			}
			phoneNumbers.onFocusLostMobileClicked = true;
		} catch (Exception e) {}
	}
	
	// **********************************************************************************
	public void keyReleased(KeyEvent ke)	{
		try {
			String tfv = phoneNumbers.fPhone.getText(); 
			if( tfv == null || tfv.trim().length() == 0 ) {
				phoneNumbers.onFocusLostMobileClicked = false;
				phoneNumbers.removeMobilePhone = true;
			} else {
				phoneNumbers.updateOfficeRegionCode();
			}
		} catch (Exception e) {}
	}
	
}
