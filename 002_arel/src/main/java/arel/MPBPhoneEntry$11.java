package arel;

import arel.ui.MessengerTextField;

class MPBPhoneEntry$11 extends MessengerTextField {

    final MPBPhoneEntry this$0;

    MPBPhoneEntry$11(MPBPhoneEntry entry, String text, String textKey, String applicationKey) {
        super(text, textKey, applicationKey);
        this$0 = entry;
    }

    @Override
    public void paste() {
        try {
            if (!MPBPhoneEntry.isEnteredHome(this$0)) {
                MPBPhoneEntry.getTxtHome(this$0).setText("");
                MPBPhoneEntry.getTxtHome(this$0).setTextKey(null, null);
            }
            super.paste();

            String strMPhone = MPBPhoneEntry.getTxtHome(this$0).getText();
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
                    MPBPhoneEntry.setExistHomePhone(this$0, false);
                }
                else{
                    MPBPhoneEntry.setExistHomePhone(this$0, true);
                }
            }

            MPBPhoneEntry.setEnteredHome(this$0, true);
            if(MPBPhoneEntry.isExistHomePhone(this$0) == false)
                return;
            
            this$0.updateHomeRegionCode();

        }
        catch (Exception e) {
        }
    }
}
