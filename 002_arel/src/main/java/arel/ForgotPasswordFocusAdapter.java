/*
 * When focus is gained, selects the get-password button and deselects Cancel, so the get-password
 * button is shown as the default; exceptions from the lookups are dropped.
 */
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
            ForgotPassword.getBtnCancel(password).setSelected(false);
            ForgotPassword.getBtnGetPassword(password).setSelected(true); }
        catch (Exception ex) {}
    }

}
