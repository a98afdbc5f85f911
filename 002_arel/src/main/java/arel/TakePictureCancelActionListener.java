package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Cancel button of the take-picture card closes it without saving. */
class TakePictureCancelActionListener implements ActionListener {

	final TakePictureCard card;

	TakePictureCancelActionListener(TakePictureCard card) {
		this.card = card;
	}

	public void actionPerformed(ActionEvent event) {
		card.onCloseClick();
	}
}
