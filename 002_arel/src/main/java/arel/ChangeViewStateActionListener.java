/*
 * On any action, asks the JabberContactsList to change to view state 2. The event's details are
 * ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeViewStateActionListener implements ActionListener {
   public void actionPerformed(ActionEvent event) {
      this.list.changeViewState((byte)2);
   }

   final JabberContactsList list;
   final ActionHandler owner;


   ChangeViewStateActionListener(ActionHandler owner, JabberContactsList list) {
      this.owner = owner;
      this.list = list;
   }
}
