/*
 * Routes each action event to ChangePictureCard.onAction for the card given at construction; the
 * event object itself is not passed on.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangePictureCardActionListener implements ActionListener {

	final ChangePictureCard changePictureCard;

	ChangePictureCardActionListener(ChangePictureCard changePictureCard) {
		this.changePictureCard = changePictureCard;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ChangePictureCard.onAction(changePictureCard);
	}
}
