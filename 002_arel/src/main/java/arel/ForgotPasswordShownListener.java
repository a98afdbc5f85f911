/*
 * Reacts only to component-shown events and passes each one to ForgotPassword.onShown for its
 * owner; resize, move and hide events fall through to ComponentAdapter's empty methods.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ForgotPasswordShownListener extends ComponentAdapter {

    final ForgotPassword owner;

    ForgotPasswordShownListener(ForgotPassword forgotpassword) {
        super();
        this.owner = forgotpassword;
    }

    public void componentShown(ComponentEvent componentevent) {
        ForgotPassword.onShown(this.owner);
    }
}
