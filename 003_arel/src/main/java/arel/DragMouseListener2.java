/*
 * Routes mouse events on a ListingPanel to its static forwarders: press and release pass the event
 * point to forwardPress and forwardToggle, and exit calls forwardClear.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DragMouseListener2 extends MouseAdapter {

final ListingPanel owner;

DragMouseListener2(ListingPanel owner) {
	this.owner = owner;
}

@Override
public void mousePressed(MouseEvent e) {
	ListingPanel.forwardPress(owner, e.getPoint());
}

@Override
public void mouseReleased(MouseEvent e) {
	ListingPanel.forwardToggle(owner, e.getPoint());
}

@Override
public void mouseExited(MouseEvent e) {
	ListingPanel.forwardClear(owner);
}

}
