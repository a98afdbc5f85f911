/*
 * Runs FavoritesButtonPanel's call management for the stored panel on every action event, without
 * inspecting the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FavoritesButtonActionListener implements ActionListener {
   public void actionPerformed(ActionEvent event) {
      FavoritesButtonPanel.manageCalls(this.panel);
   }

   final FavoritesButtonPanel panel;


   FavoritesButtonActionListener(FavoritesButtonPanel panel) {
      this.panel = panel;
   }
}
