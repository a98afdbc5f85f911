/*
 * Focus listener bound to the registration personal-data form; its gain and loss handlers both do
 * nothing, and it only holds the form reference.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class PersonalDataFocusListener implements FocusListener
  {
    final RegistrationPersonalData data;
    
    PersonalDataFocusListener(RegistrationPersonalData personalData)
    {
      data = personalData;
    }
    
    public void focusLost(FocusEvent e) {}
    
    public void focusGained(FocusEvent e) {}
  }
