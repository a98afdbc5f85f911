/*
 * Routes mouse presses, releases and exits to the static DragController handlers, passing the
 * owner and, for press and release, the event point.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DragMouseAdapter2 extends MouseAdapter {

	final DragController owner;	
	
	DragMouseAdapter2 (DragController o) {
		owner=o;
	}
  
	public void mouseReleased(MouseEvent e) {
		DragController.onRelease(owner,e.getPoint());
	}
  
	public void mousePressed(MouseEvent e) {
		DragController.onPress (owner,e.getPoint());   
	}
  
	public void mouseExited(MouseEvent e) {
		DragController.onExit(owner);
	}

}
