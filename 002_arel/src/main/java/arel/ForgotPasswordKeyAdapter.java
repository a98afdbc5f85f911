/*
 * Lets the Enter key trigger the owner's get-password action. On each typed key it checks that the
 * get-password button is enabled and that EditPassword.bypassChecks is off, and then calls
 * onGetPasswordClick only for a newline character. Exceptions are swallowed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ForgotPasswordKeyAdapter extends KeyAdapter
{

	ForgotPasswordKeyAdapter(ForgotPassword forgotpassword)
	{
		super();
		this.password = forgotpassword;
	}

	@Override
    public void keyTyped(KeyEvent e)
    {
        try {
            boolean flag = ForgotPassword.getBtnGetPassword(password).isEnabled();
            if(flag && !EditPassword.bypassChecks)
            {
                char c = e.getKeyChar();
                if(c == '\n')
                    password.onGetPasswordClick();
            }
        }
        catch(Exception ex) { }
    }

	final ForgotPassword password;
}
