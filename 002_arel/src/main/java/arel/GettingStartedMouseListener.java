/*
 * Relays mouse enter and exit to the GettingStarted panel's onMouseEntered and onMouseExited,
 * dropping the event details; presses, releases and clicks keep the adapter's empty handlers.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GettingStartedMouseListener extends MouseAdapter {

	final GettingStarted panel;
	GettingStartedMouseListener( GettingStarted _gs ) {
		super();
		panel = _gs;
	}

	// **********************************************************************************
	public void mouseEntered(MouseEvent me){	panel.onMouseEntered(); }
	// **********************************************************************************
	public void mouseExited(MouseEvent me){ panel.onMouseExited(); }
	
}
