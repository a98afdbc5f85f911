/*
 * Routes action events to the controller's onAlternateAction instance method and drops the event,
 * while DefaultActionListener handles the static onDefaultAction path.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlternateActionListener
    implements ActionListener {
  final ButtonController owner;
   
  AlternateActionListener(ButtonController controller) {
    owner = controller;
  }

  public void actionPerformed(ActionEvent e) {
    owner.onAlternateAction();
  }
}
