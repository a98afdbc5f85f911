package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ForgotPasswordKeyListener extends KeyAdapter
{

    ForgotPasswordKeyListener(ForgotPassword this$0)
    {
        super();
        password = this$0;
    }

    public void keyReleased(KeyEvent e)
    {
        ForgotPassword.checkCompletedFields(password);
    }

    final ForgotPassword password;
}
