/*
 * Routes each action event to CardPhoneNumbers.performAction for the bound phone numbers card; the
 * event itself is not passed on.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneNumbersActionListener implements ActionListener
  {
    final CardPhoneNumbers numbers;
    
    PhoneNumbersActionListener(CardPhoneNumbers phoneNumbers)
    {
      numbers = phoneNumbers;
    }
    
    public void actionPerformed(ActionEvent e) {
      CardPhoneNumbers.performAction(numbers);
    }
  }
