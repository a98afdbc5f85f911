/*
 * Action listener that forwards every action event to its owning Logger's onAction and ignores the
 * event's details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener3 implements ActionListener {
  final Logger owner;

  OwnerActionListener3(Logger owner) {
    this.owner = owner;
  }


  public void actionPerformed(ActionEvent actionEvent) {
    this.owner.onAction();
  }

}
