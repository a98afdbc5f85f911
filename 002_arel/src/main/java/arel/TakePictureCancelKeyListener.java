package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Enter typed on the focused Cancel button of the take-picture card closes it without saving. */
class TakePictureCancelKeyListener extends KeyAdapter {

	final TakePictureCard card;

	TakePictureCancelKeyListener(TakePictureCard card) {
		this.card = card;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		try {
			if (TakePictureCard.getCancelButton(card).hasFocus() && event.getKeyChar() == KeyEvent.VK_ENTER) {
				card.onCloseClick();
			}
		} catch (Exception e) {
		}
	}
}
