package arel;

import arel.ui.MessengerTextField;

class MPBPhoneEntryMobileField extends MessengerTextField {

    final MPBPhoneEntry entry;

    MPBPhoneEntryMobileField(MPBPhoneEntry entry, String text, String textKey, String applicationKey) {
        super(text, textKey, applicationKey);
        this.entry = entry;
    }

    @Override
    public void paste() {
        try {
            if (!MPBPhoneEntry.isEnteredMobile(entry)) {
                MPBPhoneEntry.getTxtMobile(entry).setText("");
                MPBPhoneEntry.getTxtMobile(entry).setTextKey(null, null);
            }
            super.paste();

            String strMPhone = MPBPhoneEntry.getTxtMobile(entry).getText();
            if (strMPhone == null) {
                return;
            }
            
            int strMPhoneLength = strMPhone.length();
            if (strMPhoneLength >= 50) {
                strMPhone = strMPhone.substring(0, 50);
                super.setText(strMPhone);
            }

            if (strMPhone.trim().length() <= 0) {
                return;
            }
            
            if (strMPhone.trim().length() == 1) {
                if (strMPhone.compareTo("+") == 0) {
                    MPBPhoneEntry.setExistMobilePhone(entry, false);
                }
                else{
                    MPBPhoneEntry.setExistMobilePhone(entry, true);
                }
            }

            MPBPhoneEntry.setEnteredMobile(entry, true);
            if(MPBPhoneEntry.isExistMobilePhone(entry) == false)
                return;
            
            entry.updateMobileRegionCode();

        }
        catch (Exception e) {
        }
    }
}
