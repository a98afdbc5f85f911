package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PhoneEntryMouseListener
  extends MouseAdapter
{
  final MPBPhoneEntry owner;
  
  PhoneEntryMouseListener(MPBPhoneEntry MPBPE)
  {
    owner = MPBPE;
  }
  
  @Override
  public void mousePressed(MouseEvent e)
  {
    boolean flag = MPBPhoneEntry.flag;
    
    boolean enabled = MPBPhoneEntry._access$800(owner).isEnabled();
    
    if (!flag) {
      if (!enabled) {
        return;
      }
      enabled = MPBPhoneEntry._access$700(owner);
    }
    if (enabled) return;
    MPBPhoneEntry._access$800(owner).setText("");
    MPBPhoneEntry._access$800(owner).setTextKey(null, null);
  }
}
