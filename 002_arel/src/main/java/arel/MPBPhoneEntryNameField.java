package arel;

import arel.ui.MessengerTextField;

class MPBPhoneEntryNameField extends MessengerTextField {

    final MPBPhoneEntry entry;

    MPBPhoneEntryNameField(MPBPhoneEntry entry, String text, String textKey, String applicationKey) {
        super(text, textKey, applicationKey);
        this.entry = entry;
    }

    @Override
    public void paste() {
        super.paste();
        try {
            String strValue = super.getText();
            if (strValue == null)
                return;
            if (strValue.length() > 50) {
                strValue = strValue.substring(0, 50);
                super.setText(strValue);
            }
        }
        catch (Exception e) {
        }
    }
}
