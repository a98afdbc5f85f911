/*
 * Calls LabelOwner.apply on the stored owner whenever the attached control fires, without reading
 * anything from the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyActionListener2 implements ActionListener {

   final LabelOwner owner;
   
   ApplyActionListener2(LabelOwner owner){
   
      this.owner = owner;
   }
   
   public void actionPerformed(ActionEvent e){
   
      LabelOwner.apply(owner);
   }
}
