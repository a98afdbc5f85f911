/*
 * Calls HoverTarget.enter when the mouse enters the watched component and HoverTarget.exit when it
 * leaves, for the given owner.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverTargetMouseAdapter extends MouseAdapter {
	
	final HoverTarget owner;	
	
	HoverTargetMouseAdapter (HoverTarget o) {
		owner=o;
	}	
	
	public void mouseEntered(MouseEvent me) {
		HoverTarget.enter(owner);
	}
  
	public void mouseExited(MouseEvent me) {
		HoverTarget.exit(owner);
	}

}
