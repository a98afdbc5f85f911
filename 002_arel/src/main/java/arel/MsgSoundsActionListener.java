/*
 * Calls the sounds panel's handleAction on every action event, without passing the event along.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgSoundsActionListener implements ActionListener {
   final MsgSoundsPanel panel;
   MsgSoundsActionListener(MsgSoundsPanel a) { panel=a; }
   public void actionPerformed(ActionEvent e) {
       panel.handleAction();
   }
}
