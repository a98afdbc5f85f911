/*
 * Manages an MRFRenameFile's name field across focus changes: on focus loss it may paint the field
 * in the error color with a keyed text from the decoded strings, and on focus gain it clears the
 * text and its key. Both handlers read and update the file's name-empty flag and swallow any
 * exception.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * The focus adapter implementation used to handle the name field focus.
 *
 */
class RenameFileFocusListener extends FocusAdapter {

	// Encoded texts
	private static final String[] strings;

	static {
		String[] values = new String[2];
		values[0] = decode("");
		values[1] = decode("");
		strings = values;
	}

	/**
	 * 
	 * Decodes an encoded string.
	 * 
	 */
	private static String decode(String value) {
		// Each character is XORed with a key chosen by its index modulo 5; the static block calls
		// this once for each of the two strings.
		char[] chars = value.toCharArray();
		for (int I = 0; I < chars.length; I ++) {
			int key;
			switch (I % 5) {
				case 0: key = 45; break;
				case 1: key = 120; break;
				case 2: key = 25; break;
				case 3: key = 84; break;
				default: key = 110; break;
			}
			chars[I] = (char) (chars[I] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * 
	 * Constructor.
	 * 
	 */
	RenameFileFocusListener(MRFRenameFile file) {
		super();
		this.file = file;
	}
	
	final MRFRenameFile file;
	
	public void focusLost(FocusEvent ev) {
		
		try {
			
			if (this.file.isNameEmpty()) {

				String name = this.file.getNameField().getText();
				if ((name == null) || name.trim().
				 length() == 0) this.file.setNameEmpty(false);
			}
			
			// The code below runs only with the flag false, either because it already was or
			// because the field was blank above; only then are the error color and keyed text
			// applied.
			if (this.file.isNameEmpty()) return;
			this.file.getNameField().setForeground(Theme.errorColor);
			this.file.getNameField().setText(strings[0]);
			this.file.getNameField().setTextKey(strings[1], this.file.getApplicationKey());
		}
		catch (Exception ex) { }
	}

	public void focusGained(FocusEvent ev) {
		
		try {
			
			// The field is cleared only while the flag is false, the same state in which focusLost
			// applied the keyed text.
			if (this.file.isNameEmpty()) return;
			
			this.file.getNameField().setText("");
			this.file.getNameField().setTextKey(null, null);
		}
		catch (Exception ex) { }
	}
}
