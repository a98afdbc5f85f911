/*
 * Routes mouse presses, releases and exits to the static ColumnOwner handlers, passing the owner
 * and, for press and release, the event point.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverMouseAdapter4 extends MouseAdapter {

	final   ColumnOwner owner;	
	
	HoverMouseAdapter4 (ColumnOwner o) {
		owner=o;
	}
  
	public void mouseReleased(MouseEvent e) {
		ColumnOwner.onRelease(owner,e.getPoint());
	}
  
	public void mousePressed(MouseEvent e) {
		ColumnOwner.onPress (owner,e.getPoint());
	}
  
	public void mouseExited(MouseEvent e) {
		ColumnOwner.onExit(owner);
	}

}
