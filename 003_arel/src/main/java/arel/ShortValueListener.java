/*
 * Each action event calls the target's applyValue with a short zero, and the event's content is
 * never used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShortValueListener
    implements ActionListener {
  final ActionTarget6 owner;
  
  ShortValueListener(ActionTarget6 target) {
    owner = target;
  }

  public void actionPerformed(ActionEvent e) {
    owner.applyValue((short) 0);
  }
}
