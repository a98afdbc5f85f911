/*
 * Forwards every action event to the owning AddParticipantCard's onAction, so the card handles the
 * click itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddParticipantActionListener2 implements ActionListener {
	
	final AddParticipantCard card;

	AddParticipantActionListener2(AddParticipantCard card) {
		this.card = card;
	}
	
	public void actionPerformed(ActionEvent event){
		card.onAction();
	}
	
}
