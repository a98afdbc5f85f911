/*
 * Forwards focus-gained events to AddEmailContent.onFocusGained for the content given at
 * construction; losing focus does nothing.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class AddEmailContentFocusListener implements FocusListener {

	final AddEmailContent content;

	AddEmailContentFocusListener(AddEmailContent content) {
		this.content = content;
	}

	@Override
	public void focusGained(FocusEvent event) {
		AddEmailContent.onFocusGained(content);
	}

	@Override
	public void focusLost(FocusEvent event) {
	}
}
