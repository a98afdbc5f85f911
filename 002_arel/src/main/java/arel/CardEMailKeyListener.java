package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Keys typed in the e-mail address of the user card: the address takes at most 50 characters,
 * and typing marks the card changed.
 */
class CardEMailKeyListener extends KeyAdapter {

	final CardEMail card;

	CardEMailKeyListener(CardEMail card) {
		this.card = card;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		try {
			String text = CardEMail.getEMailField(card).getText();
			if (text != null && text.trim().length() >= 50) {
				event.consume();
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			CardEMail.setDataChanged(card, true);
		} catch (Exception e) {
		}
	}
}
