package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class PhoneEntryFocusListener implements FocusListener {
  final MPBPhoneEntry entry;
  
  PhoneEntryFocusListener(MPBPhoneEntry e) { entry = e; }
  
  public void focusGained(FocusEvent e) {
    try {
      MPBPhoneEntry._access$000(entry).setSelected(true);
      MPBPhoneEntry._access$100(entry).setSelected(false);
    } catch (Exception allExp) {}
  }
  
  public void focusLost(FocusEvent e) {
    try {
      MPBPhoneEntry._access$000(entry).setSelected(false);
    } catch (Exception allExp) {}
  }
}
