/*
 * Repaints the SignInBookPanel through its static repaint helper whenever the watched component
 * fires an action.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SignInBookActionListener implements ActionListener {
   public void actionPerformed(ActionEvent event) {
      SignInBookPanel.repaint(this.panel);
   }

   final SignInBookPanel panel;


   SignInBookActionListener(SignInBookPanel panel) {
      this.panel = panel;
   }
}
