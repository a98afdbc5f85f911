/*
 * Forwards every action event it receives to MainWindow2.performAction, passing the window given
 * at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler16 implements ActionListener {

  final MainWindow2 owner;
  ActionHandler16(MainWindow2 o) {
    owner = o;
  }
  public void actionPerformed(ActionEvent event) {
    MainWindow2.performAction(owner);   }
}
