package arel;

import arel.ui.MessengerTextField;

class MPBPhoneEntry$15 extends MessengerTextField {

    final MPBPhoneEntry this$0;

    MPBPhoneEntry$15(MPBPhoneEntry entry, String text, String textKey, String applicationKey) {
        super(text, textKey, applicationKey);
        this$0 = entry;
    }

    @Override
    public void paste() {
        try {
            if (!MPBPhoneEntry.isEnteredMobile(this$0)) {
                MPBPhoneEntry.getTxtMobile(this$0).setText("");
                MPBPhoneEntry.getTxtMobile(this$0).setTextKey(null, null);
            }
            super.paste();

            String strMPhone = MPBPhoneEntry.getTxtMobile(this$0).getText();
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
                    MPBPhoneEntry.setExistMobilePhone(this$0, false);
                }
                else{
                    MPBPhoneEntry.setExistMobilePhone(this$0, true);
                }
            }

            MPBPhoneEntry.setEnteredMobile(this$0, true);
            if(MPBPhoneEntry.isExistMobilePhone(this$0) == false)
                return;
            
            this$0.updateMobileRegionCode();

        }
        catch (Exception e) {
        }
    }
}
