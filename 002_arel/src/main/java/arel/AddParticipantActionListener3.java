/*
 * Action listener that ignores the event and forwards every action to
 * AddParticipantCard.onAddClick for the card it was built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddParticipantActionListener3 implements ActionListener {
    final AddParticipantCard card;
    AddParticipantActionListener3(AddParticipantCard card) {
        this.card = card;
    }
    public void actionPerformed(ActionEvent evt) {
        AddParticipantCard.onAddClick(this.card);
    }
}
