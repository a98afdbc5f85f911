package arel;

import arel.ui.MessengerTextField;

class MPBPhoneEntryHomeField extends MessengerTextField {

    final MPBPhoneEntry entry;

    MPBPhoneEntryHomeField(MPBPhoneEntry entry, String text, String textKey, String applicationKey) {
        super(text, textKey, applicationKey);
        this.entry = entry;
    }

    @Override
    public void paste() {
        try {
            if (!MPBPhoneEntry.isEnteredHome(entry)) {
                MPBPhoneEntry.getTxtHome(entry).setText("");
                MPBPhoneEntry.getTxtHome(entry).setTextKey(null, null);
            }
            super.paste();

            String strMPhone = MPBPhoneEntry.getTxtHome(entry).getText();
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
                    MPBPhoneEntry.setExistHomePhone(entry, false);
                }
                else{
                    MPBPhoneEntry.setExistHomePhone(entry, true);
                }
            }

            MPBPhoneEntry.setEnteredHome(entry, true);
            if(MPBPhoneEntry.isExistHomePhone(entry) == false)
                return;
            
            entry.updateHomeRegionCode();

        }
        catch (Exception e) {
        }
    }
}
