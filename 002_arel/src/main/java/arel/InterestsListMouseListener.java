/*
 * Forwards press and release points to InterestsListPanel.mousePressed and mouseReleased, and
 * reports the pointer leaving through mouseExited. Points come from getPoint, so they are relative
 * to the component the listener is attached to.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class InterestsListMouseListener extends MouseAdapter {

	final InterestsListPanel ilPanel;
	InterestsListMouseListener( InterestsListPanel _p ) {
		super();
		ilPanel = _p;
	}

	// **********************************************************************************
	public void mousePressed( MouseEvent me )  { ilPanel.mousePressed( me.getPoint()); }
	// **********************************************************************************
	public void mouseReleased( MouseEvent me ) {  ilPanel.mouseReleased( me.getPoint());}
	// **********************************************************************************
	public void mouseExited( MouseEvent me )  { ilPanel.mouseExited(); }
	
}
