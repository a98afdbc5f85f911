/*
 * Relays each action event to the main frame's refreshView, so any button or timer wired to this
 * listener redraws the view.
 */
package arel;

import arel.ui.SeeUMainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionListener2 implements ActionListener
{
   /**
     * Creates a new instance of ActionListener2
     */
   ActionListener2(SeeUMainFrame buttonController)
   {
      super();
      this.buttonController = buttonController;
   }

   public void actionPerformed(ActionEvent event)
   {
      buttonController.refreshView();
   }

   final SeeUMainFrame buttonController;
}
