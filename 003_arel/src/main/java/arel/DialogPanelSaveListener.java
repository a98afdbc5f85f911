package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogPanelSaveListener implements ActionListener {
   final DialogPanel2 owner;

   DialogPanelSaveListener(DialogPanel2 instance) {
      this.owner = instance;
   }

   public void actionPerformed(ActionEvent e) {
      try {
         DialogPanel2.save(this.owner);
      } catch (Exception ignored) {
      }
   }
}
