/*
 * Forwards every action event to the owning ButtonController by calling its runCommand method,
 * ignoring the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandActionListener3 implements ActionListener {
   final ButtonController owner;

   CommandActionListener3(ButtonController instance) {
      this.owner = instance;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.runCommand();
   }
}
