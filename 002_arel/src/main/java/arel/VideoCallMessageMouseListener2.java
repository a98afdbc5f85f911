/*
 * Handles the mouse on a video call message window: enter and exit switch the window's cursor, and
 * a release calls onRejectClicked at most once.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VideoCallMessageMouseListener2 extends MouseAdapter {

	final VideoCallMessage window;	
	VideoCallMessageMouseListener2( VideoCallMessage w ) {
		super();
		window = w;
	}

	// **********************************************************************************
	public void mouseReleased(MouseEvent e) {
		if( VideoCallMessage.isRejectClicked(window) ) return;
		// The flag is set before the enabled check, so a release on a disabled button still uses
		// up the single reject, and every later release returns at once.
		VideoCallMessage.setRejectClicked(window, true);
		if( !VideoCallMessage.getBtnReject(window).isEnabled() ) return;
		window.onRejectClicked();
	}
	// **********************************************************************************
	public void mouseEntered(MouseEvent me ){
		window.setCursor( Theme.HOVER_CURSOR );
	}
	// **********************************************************************************
	public void mouseExited(MouseEvent me ){
		window.setCursor( Theme.NORMAL_CURSOR );
	}
	
}
