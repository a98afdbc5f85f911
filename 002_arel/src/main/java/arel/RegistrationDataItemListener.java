/*
 * Only acts on a selection (state change 1, ItemEvent.SELECTED). It then hides the registration
 * error message and rebuilds the day choices for the newly chosen month index.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RegistrationDataItemListener implements ItemListener {
   public void itemStateChanged(ItemEvent event) {
      if(event.getStateChange() == 1) {
         RegistrationPersonalData.hideErrorMessage(this.panel);
         RegistrationPersonalData.updateDays(this.panel, RegistrationPersonalData.getCmbMonth(this.panel).getSelectedIndex());
      }

   }

   final RegistrationPersonalData panel;


   RegistrationDataItemListener(RegistrationPersonalData panel) {
      this.panel = panel;
   }
}
