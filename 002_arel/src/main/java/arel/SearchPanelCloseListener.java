/*
 * Action listener that calls onCloseClick on the SearchContactPanel it was built with, for any
 * action event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchPanelCloseListener implements ActionListener {

   final SearchContactPanel panel;


   SearchPanelCloseListener(SearchContactPanel panel) {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent event) {
      this.panel.onCloseClick();
   }
}
