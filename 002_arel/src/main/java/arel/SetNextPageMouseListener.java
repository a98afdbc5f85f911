/*
 * Moves the SelectApplicationPanel to its next page on any mouse click, whatever the button or
 * click count.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SetNextPageMouseListener extends MouseAdapter {
   @Override
   public void mouseClicked(MouseEvent event) {
      this.panel.setNextPage();
   }

   final SelectApplicationPanel panel;


   SetNextPageMouseListener(SelectApplicationPanel panel) {
      this.panel = panel;
   }
}
