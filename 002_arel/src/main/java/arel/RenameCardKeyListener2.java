/*
 * Lets the Enter key save in a RenameCard while its save button is enabled.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RenameCardKeyListener2 extends KeyAdapter {
	final RenameCard card;

	RenameCardKeyListener2(RenameCard card) {
		this.card = card;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		// Exceptions from the lookup or the save are swallowed, so a failed save is silent.
		try {
			int value = RenameCard.getBtnSave(card).isEnabled() ? 1 : 0;
			// Unless bypassed is set, a disabled save button stops here; otherwise the typed char
			// is tested, and Enter (10) saves.
			if (!RenameCard.bypassed) {
				if (value == 0)
					return;
				value = event.getKeyChar();
			}
			// 10 is the Enter key
			if (value == 10)
				RenameCard.onSaveClick(card);
		} catch (Exception e) {
		}
	}
}
