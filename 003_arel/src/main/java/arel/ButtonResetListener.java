/*
 * Action listener that answers each action event by passing its panel to the static resetPanel
 * method of ActionPanel2.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonResetListener implements ActionListener {
   final ActionPanel2 owner;

   ButtonResetListener(ActionPanel2 panel) {
      this.owner = panel;
   }

   public void actionPerformed(ActionEvent event) {
      ActionPanel2.resetPanel(this.owner);
   }
}
