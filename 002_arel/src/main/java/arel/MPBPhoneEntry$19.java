package arel;

import arel.ui.MessengerTextField;

class MPBPhoneEntry$19 extends MessengerTextField {

    final MPBPhoneEntry this$0;

    MPBPhoneEntry$19(MPBPhoneEntry entry, String text, String textKey, String applicationKey) {
        super(text, textKey, applicationKey);
        this$0 = entry;
    }

    @Override
    public void paste() {
        try {
            if (!MPBPhoneEntry.isEnteredOffice(this$0)) {
                MPBPhoneEntry.getTxtOffice(this$0).setText("");
                MPBPhoneEntry.getTxtOffice(this$0).setTextKey(null, null);
            }
            super.paste();

            String strMPhone = MPBPhoneEntry.getTxtOffice(this$0).getText();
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
                    MPBPhoneEntry.setExistOfficePhone(this$0, false);
                }
                else{
                    MPBPhoneEntry.setExistOfficePhone(this$0, true);
                }
            }

            MPBPhoneEntry.setEnteredOffice(this$0, true);
            if(MPBPhoneEntry.isExistOfficePhone(this$0) == false)
                return;
            
            this$0.updateOfficeRegionCode();

        }
        catch (Exception e) {
        }
    }
}
