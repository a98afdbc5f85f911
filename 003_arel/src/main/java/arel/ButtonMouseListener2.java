/*
 * Makes a ButtonOwnerComponent act like a clickable link: it shows a hand cursor while the pointer
 * is over it and calls fireClick on mouse release, but only while its button is enabled.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonMouseListener2 extends MouseAdapter {
	ButtonMouseListener2(ButtonOwnerComponent buttonownercomponent) {
		this.owner = buttonownercomponent;
	}

	public void mouseReleased(MouseEvent mouseevent) {
		if (ButtonOwnerComponent.getButton(owner).isEnabled()) {
			owner.fireClick();
		}
	}

	public void mouseEntered(MouseEvent mouseevent) {
		owner.setCursor(Theme.HAND_CURSOR);
	}

	public void mouseExited(MouseEvent mouseevent) {
		owner.setCursor(Theme.defaultCursor);
	}

	final ButtonOwnerComponent owner;
}
