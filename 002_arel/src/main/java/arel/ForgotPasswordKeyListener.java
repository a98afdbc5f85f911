/*
 * Key listener that calls ForgotPassword.checkCompletedFields on every key release for the form
 * given at construction, without examining the event.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ForgotPasswordKeyListener extends KeyAdapter
{

    ForgotPasswordKeyListener(ForgotPassword password)
    {
        super();
        this.password = password;
    }

    public void keyReleased(KeyEvent e)
    {
        ForgotPassword.checkCompletedFields(password);
    }

    final ForgotPassword password;
}
