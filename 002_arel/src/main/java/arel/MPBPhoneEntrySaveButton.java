package arel;

import arel.ui.MessengerButton;

class MPBPhoneEntrySaveButton extends MessengerButton {

    final MPBPhoneEntry entry;

    MPBPhoneEntrySaveButton(MPBPhoneEntry entry, String text, String textKey, String applicationKey) {
        super(text, textKey, applicationKey);
        this.entry = entry;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        super.setFocusable(enabled);
    }
}
