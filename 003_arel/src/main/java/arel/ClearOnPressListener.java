/*
 * On the first mouse press only, makes the owner's input field focusable, focuses it, clears its
 * text, passes null to setValue, then sets the owner's flag so later presses do nothing.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClearOnPressListener extends MouseAdapter {
	final ActionTarget5 owner;
	ClearOnPressListener(final ActionTarget5 owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void mousePressed(MouseEvent event) {
		if (!owner.inputActivated) {
			this.owner.inputField.setFocusable(true);
			this.owner.inputField.requestFocus();
			this.owner.inputField.setText("");
			this.owner.inputField.setValue(null, null);
			this.owner.inputActivated = true;
		}
	}
}
