/*
 * Action listener that submits its add-participant card on every action event and ignores the
 * event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddParticipantListener2 implements ActionListener {
   final AddParticipantCard card;

   AddParticipantListener2(AddParticipantCard card) {
      this.card = card;
   }

   public void actionPerformed(ActionEvent event) {
      AddParticipantCard.submit(this.card);
   }
}
