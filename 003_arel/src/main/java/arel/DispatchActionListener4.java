/*
 * Passes each action event, unchanged, to CanvasController.dispatch together with the controller
 * it was built for.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispatchActionListener4 implements ActionListener {

   final CanvasController owner;

   DispatchActionListener4(CanvasController owner){

      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e){

      CanvasController.dispatch(owner,e);
   }
}
