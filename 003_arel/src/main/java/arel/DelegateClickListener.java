/*
 * Turns each action event into a call to activate on the ImageHost passed at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegateClickListener implements ActionListener {

   final ImageHost target;

   DelegateClickListener(ImageHost target){

      this.target = target;
   }

   public void actionPerformed(ActionEvent e){

      target.activate();
   }
}
