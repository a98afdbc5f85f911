/*
 * Runs checkData((short)0, true) on the RegistrationAccountData whenever the watched component
 * loses focus; gaining focus triggers nothing.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class RegistrationDataFocusListener implements FocusListener
{
    final RegistrationAccountData data;
    
    RegistrationDataFocusListener(RegistrationAccountData registrationaccountdata)
    {
        data = registrationaccountdata;
    }
    
    @Override
    public void focusLost(FocusEvent focusevent)
    {
        // Every focus loss triggers the call, including temporary ones such as a switch to another
        // window.
        data.checkData((short)0, true);
    }

    @Override
    public void focusGained(FocusEvent focusevent)
    {
    }
}
