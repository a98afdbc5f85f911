/*
 * Filters key presses in the full-mode video call controller window. Enter closes full mode
 * through the window's access method, but only while the close-full-mode button is enabled, and it
 * then returns without consuming the event. Every other key, and Enter while the button is
 * disabled, is consumed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ControllerWindowKeyListener extends KeyAdapter {

	final VideoCallFullWindow$ControllerWindow caller;
	final VideoCallFullWindow plusThis;
	ControllerWindowKeyListener(VideoCallFullWindow$ControllerWindow _c, VideoCallFullWindow _f ) {
		super();
		caller = _c;
		plusThis = _f;
	}

	// **********************************************************************************
	public void keyPressed(KeyEvent e) {
		try {
			if( VideoCallFullWindow$ControllerWindow.accessCloseFullModeButton(caller).isEnabled() ) {
					if( e.getKeyCode() == KeyEvent.VK_ENTER ) {
						VideoCallFullWindow$ControllerWindow.accessCloseFullModeClicked(caller);
						return;
					}
			}
			e.consume();
		} catch (Exception ex) {};
	}

}
