/*
 * Forwards mouse click, press and enter events, with the event itself, to the owning
 * HoverTracker's handlers; exit and release keep MouseAdapter's empty defaults.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseClickAdapter extends MouseAdapter {


	final HoverTracker owner;


	MouseClickAdapter(final HoverTracker owner) {
		super();
		this.owner = owner;
	}


	public void mouseClicked(final MouseEvent e) {
		owner.handleMouseClicked(owner, e);
	}


	public void mousePressed(MouseEvent e) {
		owner.handleMousePressed(owner, e);
	}
	

	public void mouseEntered(MouseEvent e) {
		owner.handleMouseEntered(owner, e);
	}


}
