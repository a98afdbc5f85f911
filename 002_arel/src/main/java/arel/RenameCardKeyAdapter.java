/*
 * Handles Enter in RenameCard: when RenameCard.bypassed is false, Enter saves if the save button
 * is enabled, otherwise cancels if the second toggle is enabled, and every other key is ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RenameCardKeyAdapter extends KeyAdapter {

	final RenameCard card;

	RenameCardKeyAdapter(RenameCard card) {
		this.card = card;
	}

	@Override
	public void keyTyped(KeyEvent e) {
		boolean renameCardFlag = RenameCard.bypassed;
		try {
			int flag = e.getKeyChar();
			if (!renameCardFlag) {
				if (flag != '\n') {
					return;
				}

				flag = RenameCard.getBtnSave(card).isEnabled() ? 1 : 0;
			}

			if (!renameCardFlag) {
				if (flag != 0) {
					RenameCard.onSaveClick(card);
					if (!renameCardFlag) {
						return;
					}
				}

				flag = RenameCard.getSecondToggle(card).isEnabled() ? 1 : 0;
			}

			if (flag == 0) {
				return;
			}

			// When bypassed is true, any typed character with a nonzero code reaches onCancel.
			RenameCard.onCancel(card);
		} catch (Exception ex) {
			return;
		}
	}
}
