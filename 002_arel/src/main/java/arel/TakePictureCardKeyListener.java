/*
 * Lets the Enter key save the picture in a TakePictureCard.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TakePictureCardKeyListener extends KeyAdapter {
	final TakePictureCard card;

	TakePictureCardKeyListener(TakePictureCard card) {
		this.card = card;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		try {
			int value = TakePictureCard.getSaveButton(card).hasFocus() ? 1 : 0;
			// With ChangePictureCard.mode at 0, nothing happens unless the save button has focus;
			// the typed char is then tested, and Enter (10) saves.
			if (ChangePictureCard.mode == 0) {
				if (value == 0)
					return;
				value = event.getKeyChar();
			}
			// 10 is the Enter key
			if (value == 10)
				TakePictureCard.performSaveClick(card);
		} catch (Exception e) {
		}
	}
}
