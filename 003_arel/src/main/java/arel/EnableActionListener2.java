/*
 * Enables the stored owner through EnableOwner.setEnabled on every action; it only ever passes
 * true, so it never disables.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableActionListener2 implements ActionListener {

   final EnableOwner owner;
   
   EnableActionListener2(EnableOwner owner){
   
      this.owner = owner;
   }
   
   public void actionPerformed(ActionEvent e){
   
      EnableOwner.setEnabled(owner,true);
   }
}
