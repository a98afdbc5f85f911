/*
 * Focus listener that swaps a keyed default text in and out of the office phone field of
 * CardPhoneNumbers. Gaining focus empties the field and drops its text key unless the panel
 * records an entered office number. Losing focus restores text strings[1] with key strings[0] when
 * nothing was entered or the entry is blank, and then clears the entered flag. A disabled field is
 * left alone in both cases, and exceptions are swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PhoneNumbersFocusListener2 extends FocusAdapter {
    final CardPhoneNumbers panel;

	private static final String[] strings;
    PhoneNumbersFocusListener2(CardPhoneNumbers panel) {
        this.panel = panel;
    }
    @Override
    public void focusLost(FocusEvent e) {
        boolean flag = DataCard.flowFlag;
        boolean state;
        try {
            state = CardPhoneNumbers.getTxtOffice(this.panel).isEnabled();
            if (!flag) {
                if (!state) {
                    return;
                }
                if (!flag) {
                    // The entered flag picks the path. When it is unset the field is reset at
                    // once; when it is set the field is kept unless blank.
                    state = CardPhoneNumbers.isEnteredOffice(this.panel);
                }
            }
            if (!state) {
                CardPhoneNumbers.getTxtOffice(this.panel).setText(PhoneNumbersFocusListener2.strings[1]);
                CardPhoneNumbers.getTxtOffice(this.panel).setTextKey(PhoneNumbersFocusListener2.strings[0], this.panel.getApplicationKey());
                if (!flag) {
                    return;
                }
            }
            String text = CardPhoneNumbers.getTxtOffice(this.panel).getText();
            if (!flag) {
                if (text != null) {
                    // The length is taken after trimming, so a field holding only spaces is reset
                    // like an empty one.
                    int length = text.trim().length();
                    if (length != 0) {
                        return;
                    }
                }
                CardPhoneNumbers.getTxtOffice(this.panel).setText(PhoneNumbersFocusListener2.strings[1]);
                CardPhoneNumbers.getTxtOffice(this.panel).setTextKey(PhoneNumbersFocusListener2.strings[0], this.panel.getApplicationKey());
            }
            // Reached only after a blank entry has been reset, so a kept non-blank number leaves
            // the flag set.
            CardPhoneNumbers.setEnteredOffice(this.panel, false);
        }
        catch (Exception localException) {
        }
    }
    @Override
    public void focusGained(FocusEvent e) {
        boolean flag = DataCard.flowFlag;
        boolean state;
        try {
            state = CardPhoneNumbers.getTxtOffice(this.panel).isEnabled();
            if (!flag) {
                if (!state) {
                    return;
                }
                if (!flag) {
                    state = CardPhoneNumbers.isEnteredOffice(this.panel);
                }
            }
            // With no entered number, the field is emptied and its key removed; an entered number
            // stays in the field for editing.
            if (!state) {
                CardPhoneNumbers.getTxtOffice(this.panel).setText("");
                CardPhoneNumbers.getTxtOffice(this.panel).setTextKey(null, null);
            }
        }
        catch (Exception localException) {
        }
    }
	static {
		// Index 1 is set as the field's text and index 0 as its text key.
		strings = new String[] { "".intern(), "".intern() };
	}
}
