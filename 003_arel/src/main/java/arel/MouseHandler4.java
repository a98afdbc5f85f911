/*
 * Routes clicks to the owner's updateTooltip, presses to showPopup and pointer entry to
 * handleDoubleClick, passing the owner and event each time.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseHandler4 extends MouseAdapter {
	
	final ItemListPanel owner;
	 
	MouseHandler4(ItemListPanel inst)
	{
		owner = inst;
	}
	
	public void mouseClicked(MouseEvent e) {
		owner.updateTooltip(owner, e);
	}
	
	public void mousePressed(MouseEvent e) {
		owner.showPopup(owner, e);
	}
	
	public void mouseEntered(MouseEvent e) {
		owner.handleDoubleClick(owner, e);
	}
}
