/*
 * Turns any action event into a call to ActionPanel4.performAction for the panel given at
 * construction, and ignores the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionPanel4Listener implements ActionListener {
  final ActionPanel4 owner;
  
  ActionPanel4Listener(ActionPanel4 panel) {
    owner = panel;
  }

  public void actionPerformed(ActionEvent e) {
    ActionPanel4.performAction(owner);
  }
}
