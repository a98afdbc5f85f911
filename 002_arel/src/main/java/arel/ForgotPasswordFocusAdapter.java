package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ForgotPasswordFocusAdapter extends FocusAdapter {

    // Instance Variables
    final ForgotPassword password;


    // Constructors
    ForgotPasswordFocusAdapter(ForgotPassword password) {
        this.password = password;
    }


    // Overriden FocusAdapter Methods
    @Override
    public void focusGained(FocusEvent e) {
        try {
            ForgotPassword._access$100(password).setSelected(false);
            ForgotPassword._access$000(password).setSelected(true); }
        catch (Exception ex) {}
    }

}
