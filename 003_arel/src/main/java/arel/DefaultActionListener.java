/*
 * Routes every action event to ButtonController's static onDefaultAction for the controller given
 * at construction, and drops the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefaultActionListener
    implements ActionListener {
  final ButtonController owner;
  
  DefaultActionListener(ButtonController controller) {
    owner = controller;
  }

  public void actionPerformed(ActionEvent e) {
    ButtonController.onDefaultAction(owner);
  }
}
