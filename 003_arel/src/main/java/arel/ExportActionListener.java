/*
 * On each action, exports whatever owner.exportTarget holds at that moment via
 * MainWindow.exportItem, so later changes to the target are honored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportActionListener implements ActionListener {

   final ActionPanel3 owner;

   ExportActionListener(ActionPanel3 owner){

      this.owner=owner;
   }

   public void actionPerformed(ActionEvent e){

      MainWindow.exportItem(owner.exportTarget);
   }
}
