package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Typing in the entry's mobile number, as {@link PhoneEntryKeyListener} does for the office number:
 * at most 50 characters, no section or plus-minus sign; the number counts once it holds more than
 * a lone '+', its country follows its code, and Save is enabled while a name and a number are in.
 */
class PhoneEntryKeyAdapter extends KeyAdapter {
	final MPBPhoneEntry entry;

	PhoneEntryKeyAdapter(MPBPhoneEntry entry) {
		this.entry = entry;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		try {
			char keyChar = event.getKeyChar();
			if (keyChar == 167 || keyChar == 177) {
				event.consume();
				return;
			}
			String text = MPBPhoneEntry.getTxtMobile(entry).getText();
			if (text != null && text.length() >= 50) {
				event.consume();
				return;
			}
			if (text == null || text.trim().length() != 0 || keyChar != 43)
				MPBPhoneEntry.setExistMobilePhone(entry, true);
			else
				MPBPhoneEntry.setExistMobilePhone(entry, false);
			MPBPhoneEntry.setEnteredMobile(entry, true);
		} catch (Exception e) {
		}
	}

	@Override
	public void keyReleased(KeyEvent event) {
		try {
			String text = MPBPhoneEntry.getTxtMobile(entry).getText();
			if (text != null && text.trim().length() != 0) {
				entry.updateMobileRegionCode();
				if (text.trim().length() == 1)
					MPBPhoneEntry.setExistMobilePhone(entry, text.trim().compareTo("+") != 0);
			} else {
				MPBPhoneEntry.setEnteredMobile(entry, false);
				MPBPhoneEntry.setExistMobilePhone(entry, false);
			}
			MPBPhoneEntry.getSubmitButton(entry).setEnabled(MPBPhoneEntry.isRegionPending(entry)
					&& (MPBPhoneEntry.isCountrySet(entry) || MPBPhoneEntry.isAreaSet(entry) || MPBPhoneEntry.isNumberSet(entry)));
		} catch (Exception e) {
		}
	}
}
