/*
 * Action listener that calls the forgot-password form's cancel handler on every action event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForgotPasswordCancelListener implements ActionListener {
    final ForgotPassword password;

    ForgotPasswordCancelListener(ForgotPassword password) {
        this.password = password;
    }

    public void actionPerformed(ActionEvent event) {
        this.password.onCancelClick();
    }
}
