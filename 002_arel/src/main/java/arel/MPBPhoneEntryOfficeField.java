package arel;

import arel.ui.MessengerTextField;

class MPBPhoneEntryOfficeField extends MessengerTextField {

    final MPBPhoneEntry entry;

    MPBPhoneEntryOfficeField(MPBPhoneEntry entry, String text, String textKey, String applicationKey) {
        super(text, textKey, applicationKey);
        this.entry = entry;
    }

    @Override
    public void paste() {
        try {
            if (!MPBPhoneEntry.isEnteredOffice(entry)) {
                MPBPhoneEntry.getTxtOffice(entry).setText("");
                MPBPhoneEntry.getTxtOffice(entry).setTextKey(null, null);
            }
            super.paste();

            String strMPhone = MPBPhoneEntry.getTxtOffice(entry).getText();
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
                    MPBPhoneEntry.setExistOfficePhone(entry, false);
                }
                else{
                    MPBPhoneEntry.setExistOfficePhone(entry, true);
                }
            }

            MPBPhoneEntry.setEnteredOffice(entry, true);
            if(MPBPhoneEntry.isExistOfficePhone(entry) == false)
                return;
            
            entry.updateOfficeRegionCode();

        }
        catch (Exception e) {
        }
    }
}
