/*
 * Calls DragController.invoke on the stored controller each time the attached control fires; the
 * event is ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvokeActionListener implements ActionListener {

   final DragController owner;

   InvokeActionListener(DragController owner){

      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e){

      DragController.invoke(owner);
   }
}
