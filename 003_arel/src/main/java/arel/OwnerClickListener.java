/*
 * Action listener that calls ActionTarget2.appendKeyOf with its owner and the fixed code 105 on
 * every action, ignoring the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerClickListener implements ActionListener {
    final ActionTarget2 owner;

  OwnerClickListener(ActionTarget2 owner) {
    this.owner = owner;
  }


  public void actionPerformed(ActionEvent actionEvent) {
    ActionTarget2.appendKeyOf(this.owner, 105);
  }

}
