/*
 * Action listener that ignores the event details and calls the connection panel's handleAction for
 * every action.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgConnectionActionListener2 implements ActionListener {
   final MsgConnectionPanel panel;
   MsgConnectionActionListener2(MsgConnectionPanel v) { panel=v; }
   public void actionPerformed(ActionEvent e) {
      panel.handleAction();
   }
}
