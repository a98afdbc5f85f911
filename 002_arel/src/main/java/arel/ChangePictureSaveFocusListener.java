package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * The Save button of the change-picture card shows itself selected while it has the focus.
 */
class ChangePictureSaveFocusListener implements FocusListener {

	final ChangePictureCard card;

	ChangePictureSaveFocusListener(ChangePictureCard card) {
		this.card = card;
	}

	public void focusGained(FocusEvent event) {
		try {
			ChangePictureCard.getBtnSave(card).setSelected(true);
		} catch (Exception e) {
		}
	}

	public void focusLost(FocusEvent event) {
		try {
			ChangePictureCard.getBtnSave(card).setSelected(false);
		} catch (Exception e) {
		}
	}
}
