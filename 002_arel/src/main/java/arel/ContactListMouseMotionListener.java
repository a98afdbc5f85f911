/*
 * Passes the point of each mouse move to ContactList.mouseMoved; drags are not forwarded because
 * only mouseMoved is overridden.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ContactListMouseMotionListener extends MouseMotionAdapter {

	final ContactList clPanel;
	ContactListMouseMotionListener( ContactList _p ) {
		super();
		clPanel = _p;
	}

	// **********************************************************************************
	public void mouseMoved(MouseEvent me) { clPanel.mouseMoved( me.getPoint()); }

}
