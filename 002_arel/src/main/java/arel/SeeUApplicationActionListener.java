package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeeUApplicationActionListener implements ActionListener {
   final SeeUApplication application;

   SeeUApplicationActionListener(SeeUApplication application) {
      this.application = application;
   }

   public void actionPerformed(ActionEvent event) {
      SeeUApplication.refresh(this.application);
   }
}
