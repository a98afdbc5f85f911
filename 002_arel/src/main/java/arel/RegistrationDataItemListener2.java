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
    if (e.getStateChange() == 1)
    {
      RegistrationPersonalData._access$200(owner);
      RegistrationPersonalData._access$600(owner, 
        RegistrationPersonalData._access$500(owner).getSelectedIndex());
    }
  }
}
