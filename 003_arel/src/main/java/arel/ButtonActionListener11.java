/*
 * Passes each action event to the controller's static refresh, with the controller given at
 * construction as the argument.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener11 implements ActionListener
{
   /**
     * Creates a new instance of ButtonActionListener11
     */
   ButtonActionListener11(ButtonController buttonController)
   {
      super();
      this.buttonController = buttonController;
   }

   public void actionPerformed(ActionEvent event)
   {
      ButtonController.refresh(buttonController);
   }

   final ButtonController buttonController;
}
