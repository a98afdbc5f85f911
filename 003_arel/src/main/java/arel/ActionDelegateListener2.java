/*
 * Routes every action event to ImportDialog.process for the dialog given at construction; the
 * event object is not consulted.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegateListener2 implements ActionListener {

   final ImportDialog owner;

   ActionDelegateListener2(ImportDialog owner){

      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e){

      ImportDialog.process(owner);
   }
}
