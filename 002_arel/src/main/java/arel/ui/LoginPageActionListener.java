/*
 * Forwards any action event to the login page so it updates its auto sign-in value.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginPageActionListener implements ActionListener {
   final LoginPage page;

   LoginPageActionListener(LoginPage page) {
      this.page = page;
   }

   public void actionPerformed(ActionEvent event) {
      this.page.updateAutoSignInValue();
   }
}
