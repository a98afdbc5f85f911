package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConnectionPanelActionListener implements ActionListener {
   final MsgConnectionPanel panel;

   ConnectionPanelActionListener(MsgConnectionPanel panel) {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent event) {
      MsgConnectionPanel.handleAction(this.panel);
   }
}
