/*
 * Sends mouse presses, releases and exits to ResultViewPane's static column-header handlers,
 * passing the stored pane each time. Press and release also pass the point relative to the
 * component this listener is attached to. The exit handler gets only the pane.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ResultViewMouseListener extends MouseAdapter {

	final ResultViewPane rvPane;

	ResultViewMouseListener( ResultViewPane rvp ) {
		super();
		rvPane = rvp;
	}

	// **********************************************************************************
	public void mouseReleased( MouseEvent me ) { ResultViewPane.handleColumnHeaderReleased(rvPane, me.getPoint()); }
	// **********************************************************************************
	public void mousePressed( MouseEvent me ) { ResultViewPane.handleColumnHeaderPressed(rvPane, me.getPoint()); }
	// **********************************************************************************
	public void mouseExited( MouseEvent me ) { ResultViewPane.handleColumnHeaderMouseExit(rvPane); }

	
}
