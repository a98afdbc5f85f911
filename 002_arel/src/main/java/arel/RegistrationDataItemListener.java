package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RegistrationDataItemListener implements ItemListener {
   public void itemStateChanged(ItemEvent event) {
      if(event.getStateChange() == 1) {
         RegistrationPersonalData._access$200(this.panel);
         RegistrationPersonalData._access$600(this.panel, RegistrationPersonalData._access$500(this.panel).getSelectedIndex());
      }

   }

   final RegistrationPersonalData panel;


   RegistrationDataItemListener(RegistrationPersonalData panel) {
      this.panel = panel;
   }
}
