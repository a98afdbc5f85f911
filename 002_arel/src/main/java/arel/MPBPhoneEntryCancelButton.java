package arel;

import arel.ui.MessengerButton;

class MPBPhoneEntryCancelButton extends MessengerButton {

    final MPBPhoneEntry entry;

    MPBPhoneEntryCancelButton(MPBPhoneEntry entry, String text, String textKey, String applicationKey) {
        super(text, textKey, applicationKey);
        this.entry = entry;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        super.setFocusable(enabled);
    }
}
