/*
 * A typed key reaches RegistrationAccountData.handleKeyTyped only while BasicData.checksDisabled
 * is 0, Alt is up and invalidCharPattern finds no match in that character; every other typed key
 * is consumed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Filters the keys typed into the registration password field before they
 * are passed on to the registration account data.
 */
class RegistrationPasswordKeyListener extends KeyAdapter
{
    final RegistrationAccountData data;

    RegistrationPasswordKeyListener(RegistrationAccountData registrationaccountdata)
    {
        data = registrationaccountdata;
    }
    
    @Override
    public void keyReleased(KeyEvent keyevent)
    {
        // Releases are consumed under the same Alt and checksDisabled conditions that also block
        // typed keys.
        if(BasicData.checksDisabled != 0 || keyevent.isAltDown())
            keyevent.consume();
    }
    
    @Override
    public void keyTyped(KeyEvent keyevent)
    {
        if(BasicData.checksDisabled == 0 && !keyevent.isAltDown())
        {
            // The pattern is compiled again on each key and applied to the typed character turned
            // into a one-character string.
            Matcher matcher = Pattern.compile(invalidCharPattern).matcher((new StringBuilder()).append("").append(keyevent.getKeyChar()).toString());
            if(!matcher.find())
            {
                try
                {
                    // A null array or a password of 25 or more characters consumes the key; if
                    // reading the field throws, the key stays unconsumed.
                    char ac[] = RegistrationAccountData.getPasswordField(data).getPassword();
                    // Passwords are limited to 24 characters
                    if(ac == null || ac.length >= 25)
                        keyevent.consume();
                }
                catch(Exception exception) { }
                // This runs even after the length check has consumed the event, so the handler
                // receives it with isConsumed true.
                RegistrationAccountData.handleKeyTyped(data, keyevent);
                return;
            }
            keyevent.consume();
        } else
        {
            keyevent.consume();
        }
    }
    
    private static final String invalidCharPattern = "".intern();

}
