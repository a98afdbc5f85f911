/*
 * Runs TakePictureCard.performSaveClick for every action event, the same call the card's Enter key
 * listener makes.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TakePictureCardActionListener implements ActionListener {
	final TakePictureCard card;

	TakePictureCardActionListener(TakePictureCard card) {
		this.card = card;
	}

	public void actionPerformed(ActionEvent event) {
		TakePictureCard.performSaveClick(card);
	}
}
