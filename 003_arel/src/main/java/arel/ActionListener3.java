/*
 * Forwards every action event to the static execute call on the stored target, ignoring the
 * event's details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionListener3 implements ActionListener
{
   ActionListener3(ActionTarget button)
   {
      super();
      this.button = button;
   }

   public void actionPerformed(ActionEvent event)
   {
      ActionTarget.execute(button);
   }

   final ActionTarget button;
}
