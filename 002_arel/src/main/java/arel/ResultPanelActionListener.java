package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultPanelActionListener implements ActionListener {
   final MPBResultPanel panel;

   ResultPanelActionListener(MPBResultPanel panel) {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent event) {
      MPBResultPanel.dialHome(this.panel, event);
   }
}
