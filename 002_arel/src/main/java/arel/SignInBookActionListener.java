package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SignInBookActionListener implements ActionListener {
   public void actionPerformed(ActionEvent event) {
      SignInBookPanel._access$200(this.panel);
   }

   final SignInBookPanel panel;


   SignInBookActionListener(SignInBookPanel panel) {
      this.panel = panel;
   }
}
