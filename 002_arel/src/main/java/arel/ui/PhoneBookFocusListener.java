/*
 * Maintains a prompt in the phone book's filter field. When the field loses focus while empty, the
 * prompt text and its localisation key go back in, the search ends and the first-find flag is set.
 * When focus returns with that flag set, the field and the flag are cleared. Because the flag
 * lives in PhoneBook's accessors, text the user typed is never wiped on focus gain.
 */
package arel.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Слушатель получения/потери абонентом фокуса на поле фильтрации списка абонентов
 *
 */
class PhoneBookFocusListener extends FocusAdapter {
	final PhoneBook phoneBook;
	private static final String[] strings;
	static{
		String[] decoded =  new String[2]; 
		char[] chars = "".toCharArray();
		for(int i = 0, j = chars.length; i < j; i++) {
		switch(i % 5) {
			case 0:
			chars[i] = (char)(chars[i] ^ 31);
			break;
			case 1:
			chars[i] = (char)(chars[i] ^ 5);
			break;
			case 2:
			chars[i] = (char)(chars[i] ^ 107);
			break;
			case 3:
			chars[i] = (char)(chars[i] ^ 4);
			break;
			default:
			chars[i] = (char)(chars[i] ^ 62);
			break;
		}
		}
		decoded[0] = new String(chars).intern();chars = "".toCharArray();
		for(int i = 0, j = chars.length; i < j; i++) {
		switch(i % 5) {
			case 0:
			chars[i] = (char)(chars[i] ^ 31);
			break;
			case 1:
			chars[i] = (char)(chars[i] ^ 5);
			break;
			case 2:
			chars[i] = (char)(chars[i] ^ 107);
			break;
			case 3:
			chars[i] = (char)(chars[i] ^ 4);
			break;
			default:
			chars[i] = (char)(chars[i] ^ 62);
			break;
		}
		}
		decoded[1] = new String(chars).intern();		strings = decoded;}
	PhoneBookFocusListener(PhoneBook phoneBook) {
		this.phoneBook = phoneBook;
	}

	@Override
	public void focusLost(FocusEvent e) {
		try {
			// Text that is only whitespace counts as empty, so it is replaced by the prompt.
			if (PhoneBook.getTxtFindEntry(phoneBook).getText() != null &&
					PhoneBook.getTxtFindEntry(phoneBook).getText().trim().length() != 0) {
				return;
			}
			// Index 1 is shown as the field text, and index 0 is passed as the localisation key
			// together with the phone book's application key.
			PhoneBook.getTxtFindEntry(phoneBook).setText(strings[1]);

			PhoneBook.getTxtFindEntry(phoneBook).setTextKey(strings[0],
					phoneBook.getApplicationKey());
			phoneBook.searchEnded();

			// The flag is set last, so focusGained clears the field only when this branch ran to
			// the end.
			PhoneBook.setFirstFindText(phoneBook, true);		
		} catch (Exception ex) {
		}
	}

	@Override
	public void focusGained(FocusEvent e) {
		try {
			// Only a field marked as holding the prompt is cleared; setTextKey(null, null) also
			// drops the key set in focusLost.
			if (PhoneBook.isFirstFindText(phoneBook)) {
				PhoneBook.getTxtFindEntry(phoneBook).setText("");
				PhoneBook.getTxtFindEntry(phoneBook).setTextKey(null, null);

				PhoneBook.setFirstFindText(phoneBook, false);			
			}
		} catch (Exception ex) {
		}
	}
}
