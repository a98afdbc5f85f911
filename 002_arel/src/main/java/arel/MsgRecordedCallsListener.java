/*
 * Routes any action event from its source to the recorded-calls panel's onOpenClicked handler and
 * ignores the event's details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgRecordedCallsListener implements ActionListener {
   final MsgRecordedCallsPanel panel;

   MsgRecordedCallsListener(MsgRecordedCallsPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      MsgRecordedCallsPanel.onOpenClicked(this.panel);
   }
}
