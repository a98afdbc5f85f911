/*
 * Switches the owner's cursor to the theme's hover cursor while the mouse is over it, and back to
 * the theme's default cursor when the mouse leaves.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CursorMouseListener extends MouseAdapter {
	final CursorComponent owner;


	// ===================================================

	CursorMouseListener(final CursorComponent owner) {
		this.owner = owner;
	}


	// ===================================================

	@Override
	public void mouseEntered(final MouseEvent e) {
		owner.setCursor(Theme.hoverCursor);
	}


	// ===================================================

	@Override
	public void mouseExited(final MouseEvent e) {
		owner.setCursor(Theme.defaultCursor);
	}


	// ====================================

}
