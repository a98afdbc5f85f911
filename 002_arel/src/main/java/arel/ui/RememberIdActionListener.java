package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to the login page's "remember user and password" check box and stores its new value.
 */
class RememberIdActionListener implements ActionListener {
   final LoginPage page;

   RememberIdActionListener(LoginPage page) {
      this.page = page;
   }

   public void actionPerformed(ActionEvent event) {
      this.page.updateRememberPasswordValue();
   }
}
