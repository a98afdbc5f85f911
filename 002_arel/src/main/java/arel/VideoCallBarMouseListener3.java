/*
 * Gives a VideoCallBar hover and click feedback while the bar can interact or window-wide checks
 * are bypassed. Entering shows the hand cursor on its cursor target, exiting restores the default
 * cursor, and a release runs the bar's release handler. When neither condition holds, all three
 * events are ignored.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VideoCallBarMouseListener3 extends MouseAdapter {

	final VideoCallBar bar;

	VideoCallBarMouseListener3(VideoCallBar bar) {
		this.bar = bar;
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		if(VideoCallWindow.bypassChecks || VideoCallBar.canInteract(this.bar)) {
			VideoCallBar.getCursorTarget(this.bar).setCursor(Theme.handCursor);
		}
	}

	@Override
	public void mouseExited(MouseEvent event) {
		if(VideoCallWindow.bypassChecks || VideoCallBar.canInteract(this.bar)) {
			VideoCallBar.getCursorTarget(this.bar).setCursor(Theme.defaultCursor);
		}
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		if(VideoCallWindow.bypassChecks || VideoCallBar.canInteract(this.bar)) {
			VideoCallBar.handleRelease(this.bar);
		}
	}
}
