package arel;

import arel.ui.MessengerTextField;

class MPBPhoneEntry$7 extends MessengerTextField {

    final MPBPhoneEntry this$0;

    MPBPhoneEntry$7(MPBPhoneEntry entry, String text, String textKey, String applicationKey) {
        super(text, textKey, applicationKey);
        this$0 = entry;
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
