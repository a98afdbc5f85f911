/*
 * Guards the personal data e-mail field: each typed key first hides the e-mail error message. Once
 * the trimmed text is 50 characters or longer, the key is consumed and the toolkit beeps.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RegistrationPersonalDataKeyListener extends KeyAdapter {

	final RegistrationPersonalData personalData;
	RegistrationPersonalDataKeyListener( RegistrationPersonalData _pd ) {
		super();
		personalData = _pd;
	}


	// **********************************************************************************
	public void keyTyped(KeyEvent ke)	{
		try {
			personalData.hideErrorEMailMessage();
			String str = personalData.emailField.getText();
			if( str == null ) return;
			// Because the text is trimmed, leading and trailing spaces do not count toward the
			// 50-character limit.
			str = personalData.emailField.getText().trim();
			if( str.length() >= 50 ) {
				ke.consume();
				Toolkit.getDefaultToolkit().beep();
			}
		 } catch (Exception e) {}
	}
	
	// **********************************************************************************
	public void keyReleased(KeyEvent ke)	{}
	
}
