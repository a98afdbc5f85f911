/*
 * Forwards every action to ViewCard._access$700 for the stored card and ignores the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewCardActionListener implements ActionListener {
   public void actionPerformed(ActionEvent event) {
      ViewCard._access$700(this.card);
   }

   final ViewCard card;


   ViewCardActionListener(ViewCard card) {
      this.card = card;
   }
}
