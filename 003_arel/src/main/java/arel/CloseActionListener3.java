/*
 * Closes the stored Selector through Selector.close each time the attached control fires an action
 * event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener3 implements ActionListener {

   final Selector owner;
   
   CloseActionListener3(Selector owner){
   
      this.owner = owner;
   }
   
   public void actionPerformed(ActionEvent e){
   
      Selector.close(owner);
   }
}
