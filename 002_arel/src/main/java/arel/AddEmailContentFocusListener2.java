/*
 * Keeps the add button's selected look in step with keyboard focus on the watched component of an
 * AddEmailContent: it is selected while focus is held and cleared when focus leaves.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class AddEmailContentFocusListener2 extends FocusAdapter {
	final AddEmailContent content;

	AddEmailContentFocusListener2(AddEmailContent content) {
		this.content = content;
	}

	@Override
	public void focusGained(FocusEvent event) {
		// Exceptions from the button lookup or setSelected are swallowed, so the focus change goes
		// ahead with the button left as it was.
		try {
			AddEmailContent.getBtnAdd(content).setSelected(true);
		} catch (Exception e) {
		}
	}

	@Override
	public void focusLost(FocusEvent event) {
		try {
			AddEmailContent.getBtnAdd(content).setSelected(false);
		} catch (Exception e) {
		}
	}
}
