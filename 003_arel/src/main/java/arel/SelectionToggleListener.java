/*
 * On each action, clears the controller's toggle, resets the controller, recomputes and stores its
 * selection, then selects the toggle again. The toggle is set again only after the new selection
 * has been stored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionToggleListener implements ActionListener
{
   SelectionToggleListener(ButtonController buttonController)
   {
      super();
      this.buttonController = buttonController;
   }

   public void actionPerformed(ActionEvent event)
   {
      ButtonController.getToggle(buttonController).setSelected(false);
      ButtonController.reset(buttonController);
      ButtonController.setSelection(buttonController,ButtonController.computeSelection(buttonController));
      ButtonController.getToggle(buttonController).setSelected(true);
   }

   final ButtonController buttonController;
}
