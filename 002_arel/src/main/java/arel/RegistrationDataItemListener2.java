/*
 * Item listener that, on a new selection, hides the registration form's error message and
 * refreshes the day choices for the month chosen in its month combo.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RegistrationDataItemListener2
  implements ItemListener
{
  final RegistrationPersonalData owner;
  
  RegistrationDataItemListener2(RegistrationPersonalData RPD)
  {
    owner = RPD;
  }
  
  public void itemStateChanged(ItemEvent e)
  {
    // State change 1 is ItemEvent.SELECTED, so deselection events are ignored and the days are
    // rebuilt once per new choice.
    if (e.getStateChange() == 1)
    {
      RegistrationPersonalData.hideErrorMessage(owner);
      RegistrationPersonalData.updateDays(owner, 
        RegistrationPersonalData.getCmbMonth(owner).getSelectedIndex());
    }
  }
}
