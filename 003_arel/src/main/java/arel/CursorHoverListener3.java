/*
 * Switches the cursor of the CursorOwner's component to a hand while the pointer is over it, and
 * back to the theme default when it leaves.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CursorHoverListener3 extends MouseAdapter {
	CursorHoverListener3(CursorOwner cursorowner) {
		this.owner = cursorowner;
	}

	public void mouseEntered(MouseEvent mouseevent) {
		CursorOwner.getComponent(owner).setCursor(Theme.HAND_CURSOR);
	}

	public void mouseExited(MouseEvent mouseevent) {
		CursorOwner.getComponent(owner).setCursor(Theme.defaultCursor);
	}

	final CursorOwner owner;
}
