package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupMouseAdapter3 extends MouseAdapter {

	final EditorPaneLinkDetector owner;	
	
	PopupMouseAdapter3 (EditorPaneLinkDetector o) {
		owner=o;
	}
	
	/**
	 * Presses and releases are checked for the popup trigger. Errors from showing the menu are swallowed.
	 */
	public void mousePressed (MouseEvent e) {
		try {
          	if (e.isPopupTrigger()) EditorPaneLinkDetector.showPopupMenu (owner, e.getPoint());
		} catch (Exception ex) { }
 	}

	public void mouseReleased (MouseEvent e) {
		mousePressed (e);
	}


}
