package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** The focused Save button of the take-picture card is the selected one. */
class TakePictureSaveFocusListener extends FocusAdapter {

	final TakePictureCard card;

	TakePictureSaveFocusListener(TakePictureCard card) {
		this.card = card;
	}

	@Override
	public void focusGained(FocusEvent event) {
		try {
			TakePictureCard.getSaveButton(card).setSelected(true);
			TakePictureCard.getCancelButton(card).setSelected(false);
		} catch (Exception e) {
		}
	}
}
