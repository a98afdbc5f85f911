package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CursorHoverListener3 extends MouseAdapter {
	CursorHoverListener3(CursorOwner cursorowner) {
		this.owner = cursorowner;
	}

	public void mouseEntered(MouseEvent mouseevent) {
		CursorOwner.getComponent(owner).setCursor(Theme.pointerCursor);
	}

	public void mouseExited(MouseEvent mouseevent) {
		CursorOwner.getComponent(owner).setCursor(Theme.defaultCursor);
	}

	final CursorOwner owner;
}
