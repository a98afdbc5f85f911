package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionListener2 implements ActionListener
{
   /**
     * Creates a new instance of ActionListener2
     */
   ActionListener2(ButtonController buttonController)
   {
      super();
      this.buttonController = buttonController;
   }

   public void actionPerformed(ActionEvent event)
   {
      ButtonController.refreshView(buttonController);
   }

   final ButtonController buttonController;
}
