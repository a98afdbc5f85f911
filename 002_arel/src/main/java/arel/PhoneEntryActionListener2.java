/*
 * Forwards each action event to MPBPhoneEntry.onEntryAction for the held entry.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneEntryActionListener2 implements ActionListener {
   final MPBPhoneEntry entry;

   PhoneEntryActionListener2(MPBPhoneEntry entry) {
      this.entry = entry;
   }

   public void actionPerformed(ActionEvent event) {
      MPBPhoneEntry.onEntryAction(this.entry);
   }
}
