package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Keys typed in the display name of the account card: the name takes at most 32 characters, and
 * typing marks the card changed.
 */
class CardAccountKeyAdapter extends KeyAdapter {

	final CardAccountDetails cardDetails;

	CardAccountKeyAdapter(CardAccountDetails cardDetails) {
		this.cardDetails = cardDetails;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		try {
			String text = CardAccountDetails.getDisplayNameField(cardDetails).getText();
			if (text != null && text.trim().length() >= 32) {
				event.consume();
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			CardAccountDetails.setDataChanged(cardDetails, true);
			CardAccountDetails.setDisplayNameChanged(cardDetails, true);
		} catch (Exception e) {
		}
	}
}
