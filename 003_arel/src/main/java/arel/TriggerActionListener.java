package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Turns any action event into owner.trigger with the short code 2; the event itself is never
 * inspected.
 */
class TriggerActionListener implements ActionListener {
   final CommandPanel owner;

   TriggerActionListener(CommandPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.trigger((short)2);
   }
}
