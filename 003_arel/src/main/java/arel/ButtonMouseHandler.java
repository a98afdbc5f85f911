/*
 * Forwards mouse events from a component to static handlers on the ContentModel it was built with,
 * passing that model and, where used, the event.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonMouseHandler extends MouseAdapter {
	final ContentModel owner;


	// ===================================================

	ButtonMouseHandler(final ContentModel owner) {
		this.owner = owner;
	}

	// ====================================================

	@Override
	public void mouseExited(final MouseEvent e) {
		// On exit the hover state is cleared first and update runs after it, so the refresh works
		// from the cleared state.
		ContentModel.exitHover(owner);
		ContentModel.update(owner);
	}


	// ===================================================

	@Override
	public void mouseClicked(final MouseEvent e) {
		ContentModel.handleClick(owner, e, true);
	}


	// ===================================================

	@Override
	public void mousePressed(final MouseEvent event) {
		ContentModel.handlePress(owner, event);
	}


	// ===================================================

}
