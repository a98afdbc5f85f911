/*
 * Action listener that answers each action event by passing its panel to the static refreshPanel
 * method of ActionPanel2.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonClickListener implements ActionListener {
   final ActionPanel2 owner;

   ButtonClickListener(ActionPanel2 panel) {
      this.owner = panel;
   }

   public void actionPerformed(ActionEvent event) {
      ActionPanel2.refreshPanel(this.owner);
   }
}
