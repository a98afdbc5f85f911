package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/* Enter on the rename card's Cancel button cancels, as Enter on Save saves (RenameCardKeyListener2) */
class RenameCardKeyHandler extends KeyAdapter {
	final RenameCard card;

	RenameCardKeyHandler(RenameCard card) {
		this.card = card;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		try {
			if (RenameCard.getSecondToggle(card).isEnabled() && event.getKeyChar() == '\n')
				RenameCard.onCancel(card);
		} catch (Exception e) {
		}
	}
}
