/*
 * Moves the selected state between the phone entry's buttons as focus changes. Gaining focus
 * clears save and selects cancel, and losing focus clears cancel. Exceptions in either step are
 * swallowed.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class PhoneEntryFocusListener2 implements FocusListener {
   final MPBPhoneEntry entry;

   PhoneEntryFocusListener2(MPBPhoneEntry entry) {
      this.entry = entry;
   }

   @Override
   public void focusGained(FocusEvent event) {
      try {
         MPBPhoneEntry.getBtnSave(this.entry).setSelected(false);
         MPBPhoneEntry.getBtnCancel(this.entry).setSelected(true);
      } catch (Exception e) {
      }
   }

   @Override
   public void focusLost(FocusEvent event) {
      try {
         // Save is not selected again here, so after focus is lost neither button is selected.
         MPBPhoneEntry.getBtnCancel(this.entry).setSelected(false);
      } catch (Exception e) {
      }
   }
}
