/*
 * Mirrors focus onto the phone entry's buttons. Gaining focus selects save and deselects cancel,
 * while losing focus deselects save only. Any exception raised while doing this is ignored.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class PhoneEntryFocusListener implements FocusListener {
  final MPBPhoneEntry entry;
  
  PhoneEntryFocusListener(MPBPhoneEntry e) { entry = e; }
  
  public void focusGained(FocusEvent e) {
    try {
      MPBPhoneEntry.getBtnSave(entry).setSelected(true);
      MPBPhoneEntry.getBtnCancel(entry).setSelected(false);
    } catch (Exception allExp) {}
  }
  
  public void focusLost(FocusEvent e) {
    try {
      MPBPhoneEntry.getBtnSave(entry).setSelected(false);
    } catch (Exception allExp) {}
  }
}
