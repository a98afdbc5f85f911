/*
 * Mouse listener that clears the home-phone field of an MPBPhoneEntry on press, resetting both its
 * text and its text key.
 */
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
    
    boolean enabled = MPBPhoneEntry.getTxtHome(owner).isEnabled();
    
    // With MPBPhoneEntry.flag false, clearing happens only when the field is enabled and
    // isEnteredHome reports false, so an entered number survives a click.
    if (!flag) {
      if (!enabled) {
        return;
      }
      enabled = MPBPhoneEntry.isEnteredHome(owner);
    }
    if (enabled) return;
    MPBPhoneEntry.getTxtHome(owner).setText("");
    MPBPhoneEntry.getTxtHome(owner).setTextKey(null, null);
  }
}
