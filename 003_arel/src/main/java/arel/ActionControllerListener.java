/*
 * Forwards each action event from its control to ActionController2.handleAction for the stored
 * owner, without reading the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionControllerListener implements ActionListener {

   final ActionController2 owner;
   
   ActionControllerListener(ActionController2 owner){
   
      this.owner = owner;
   }
   
   public void actionPerformed(ActionEvent e){
   
      ActionController2.handleAction(owner);
   }

}
