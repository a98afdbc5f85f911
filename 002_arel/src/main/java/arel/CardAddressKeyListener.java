/*
 * Caps typing in the address field of a CardAddress: at 31 or more trimmed characters the key is
 * consumed with a beep, and any other key marks the card as editing and changed.
 */
package arel;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CardAddressKeyListener extends KeyAdapter {

	final CardAddress address;

	CardAddressKeyListener(CardAddress address) {
		this.address = address;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		boolean disabled = DataCard.disabled;

		try {
			CardAddress target = this.address;
			if(!disabled) {
				if(CardAddress.getAddressField(target).getText() != null) {
					int length = CardAddress.getAddressField(this.address).getText().trim().length();
					if(disabled) {
						return;
					}

					// Example: a trimmed text of 31 characters consumes the key, beeps and returns
					// before the card is marked editing or changed.
					if(length >= 31) {
						event.consume();
						Toolkit.getDefaultToolkit().beep();
						if(!disabled) {
							return;
						}
					}
				}

				CardAddress.setEditing(this.address, true);
				target = this.address;
			}

			CardAddress.setChanged(target, true);
		} catch (Exception e) {
		}
	}
}
