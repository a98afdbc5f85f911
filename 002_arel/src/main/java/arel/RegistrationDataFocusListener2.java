/*
 * Keeps a placeholder in the viewPass field of RegistrationPersonalData: gaining focus blanks the
 * field, and leaving it empty restores a localized text. Both steps are skipped while
 * placeholderDisabled is set.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * <p>Titre : RegistrationDataFocusListener</p>
 * <p>Description: Focus listener for the viewPass field in RegistrationPersonalData</p>
 */

class RegistrationDataFocusListener2 extends FocusAdapter {
	
	private final static String[] strings = {
		decode(""),
		decode("")
	};

	final RegistrationPersonalData data;
	
	RegistrationDataFocusListener2(RegistrationPersonalData data) {
		this.data = data;
	}
	
	/**
	 * Decodes a string stored in encoded form.
	 */
	private static String decode(String encoded) {
		// XORs each character with a key picked by its index modulo 5 from a five-key cycle.
		char[] chars = encoded.toCharArray();
		for(int i=0; i<chars.length; i++) {
			int key;
			switch(i % 5) {
				case 0: key = 101; break;
				case 1: key = 38; break;
				case 2: key = 68; break;
				case 3: key = 1; break;
				default: key = 36; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	@Override
    public void focusGained(FocusEvent fe) {
		if(data.placeholderDisabled) return; 
		data.viewPass.setText("");
	}

	@Override
    public void focusLost(FocusEvent fe) {
    	try {
    		if(data.placeholderDisabled) return;
    		// Text that is non-empty after trimming is kept; only blank or whitespace-only fields
    		// get the placeholder.
    		if(data.viewPass.getText().trim().length()>0) {
    			return;
    		}
    		
    		// Looks up strings[0] for the application key, falling back to strings[1] when the
    		// lookup returns null.
    		String tmp = data.langAppServer.getString(strings[0], data.getApplicationKey());
    		if(tmp==null) {
    			tmp = strings[1];
    		}
    		data.viewPass.setText(tmp);
    	}catch(Exception e) { /* isolate the program from any exception */ }
    }
	
}
