/*
 * Consumes typed keys in the add-email content while AddEmailWindow.stateFlag is nonzero or Alt is
 * held, so later handling sees them as already consumed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AddEmailKeyFilter extends KeyAdapter {

	final AddEmailContent content;

	AddEmailKeyFilter(AddEmailContent arg) {
		this.content = arg;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		try {
			KeyEvent keyEvent = event;
			// Any exception from these checks is swallowed, and the key then passes through
			// unconsumed.
			if (AddEmailWindow.stateFlag != 0 || keyEvent.isAltDown()) {
				keyEvent = event;
				keyEvent.consume();
			}
		} catch (Exception ignore) {
		}
	}
}
