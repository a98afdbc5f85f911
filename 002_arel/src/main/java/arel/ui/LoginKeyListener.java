/*
 * Filters typed characters for the login page and asks it to check the password field after every
 * key release.
 */
package arel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

//----------------------------------------------------------
final class LoginKeyListener extends KeyAdapter
{
    //----------------------------------------------------------
    LoginKeyListener(LoginPage loginPage) {this.loginPage = loginPage;}

    //----------------------------------------------------------
    public void keyTyped(final KeyEvent e)
    {
        try
        {
            final char ch = e.getKeyChar();
            // The section sign is always consumed, so it never reaches the text field.
            if (ch == '§')
                { e.consume(); return; }
            // The plus-minus sign is blocked only while the flag is 0; all other characters pass
            // unchanged.
            if (RDialog.sStateFlag == 0 && ch == '±')
                { e.consume(); return; }
        }
        catch (final Exception ex) {}
    }

    //----------------------------------------------------------
    public void keyReleased(final KeyEvent e) { loginPage.checkCompletedPasswordField(); }

    //----------------------------------------------------------
    private final LoginPage loginPage;
}
