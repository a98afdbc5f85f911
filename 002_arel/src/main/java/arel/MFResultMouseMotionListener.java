/*
 * Hands every mouse move, as the whole MouseEvent, to MFResultPanel.mouseMoved; drags keep the
 * adapter's empty handler.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MFResultMouseMotionListener extends MouseMotionAdapter {

	final MFResultPanel mfrPanel;
	MFResultMouseMotionListener( MFResultPanel _p ) {
		super();
		mfrPanel = _p;
	}

	// **********************************************************************************
	public void mouseMoved(MouseEvent me) { mfrPanel.mouseMoved( me ); }

}
