/*
 * Forwards mouse enter, exit and click events to the owning Selector's matching handlers, passing
 * the owner itself; presses and releases are not handled.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverClickAdapter extends MouseAdapter {


	final Selector owner;


	HoverClickAdapter(final Selector owner) {
		super();
		this.owner = owner;
	}


	public void mouseEntered(final MouseEvent e) {
		owner.handleMouseEntered(owner);
	}


	public void mouseExited(final MouseEvent e) {
		owner.handleMouseExited(owner);
	}


	public void mouseClicked(final MouseEvent e) {
		owner.handleMouseClicked(owner);
	}


}
