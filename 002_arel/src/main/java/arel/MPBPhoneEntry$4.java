package arel;

import arel.ui.MessengerButton;

class MPBPhoneEntry$4 extends MessengerButton {

    final MPBPhoneEntry this$0;

    MPBPhoneEntry$4(MPBPhoneEntry entry, String text, String textKey, String applicationKey) {
        super(text, textKey, applicationKey);
        this$0 = entry;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        super.setFocusable(enabled);
    }
}
