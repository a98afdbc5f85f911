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
            state = CardPhoneNumbers._access$300(this.panel).isEnabled();
            if (!flag) {
                if (!state) {
                    return;
                }
                if (!flag) {
                    state = CardPhoneNumbers._access$400(this.panel);
                }
            }
            if (!state) {
                CardPhoneNumbers._access$300(this.panel).setText(PhoneNumbersFocusListener2.strings[1]);
                CardPhoneNumbers._access$300(this.panel).setTextKey(PhoneNumbersFocusListener2.strings[0], this.panel.getApplicationKey());
                if (!flag) {
                    return;
                }
            }
            String text = CardPhoneNumbers._access$300(this.panel).getText();
            if (!flag) {
                if (text != null) {
                    int length = text.trim().length();
                    if (length != 0) {
                        return;
                    }
                }
                CardPhoneNumbers._access$300(this.panel).setText(PhoneNumbersFocusListener2.strings[1]);
                CardPhoneNumbers._access$300(this.panel).setTextKey(PhoneNumbersFocusListener2.strings[0], this.panel.getApplicationKey());
            }
            CardPhoneNumbers._access$402(this.panel, false);
        }
        catch (Exception localException) {
        }
    }
    @Override
    public void focusGained(FocusEvent e) {
        boolean flag = DataCard.flowFlag;
        boolean state;
        try {
            state = CardPhoneNumbers._access$300(this.panel).isEnabled();
            if (!flag) {
                if (!state) {
                    return;
                }
                if (!flag) {
                    state = CardPhoneNumbers._access$400(this.panel);
                }
            }
            if (!state) {
                CardPhoneNumbers._access$300(this.panel).setText("");
                CardPhoneNumbers._access$300(this.panel).setTextKey(null, null);
            }
        }
        catch (Exception localException) {
        }
    }
	static {
		strings = new String[] { "".intern(), "".intern() };
	}
}
