/*
 * Treats mouse releases on a video-call message as presses of its button, and shows a hand cursor
 * while the pointer is over the message.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import arel.ui.Theme;

class VideoCallMessageMouseHandler3 extends MouseAdapter {

	final VideoCallMessage message;

	VideoCallMessageMouseHandler3(VideoCallMessage arg) {
		this.message = arg;
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		int state = PopupMessage.flag;
		// When PopupMessage.flag is 0, the first release sets the pressed flag, so later releases
		// return early and handle nothing.
		boolean isPressed = VideoCallMessage.isPressed(this.message);
		if (state == 0) {
			if (isPressed) {
				return;
			}
			VideoCallMessage.setPressed(this.message, true);
			if (state != 0) {
				VideoCallMessage.handleRelease(this.message);
				return;
			}
			// That first release is handled only if the button is enabled; the pressed flag stays
			// set either way.
			isPressed = VideoCallMessage.getButton(this.message).isEnabled();
		}
		// With a nonzero flag, the stored pressed flag is read as it is, and the release is
		// handled only when it is already set.
		if (!isPressed) {
			return;
		}
		VideoCallMessage.handleRelease(this.message);
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		this.message.setCursor(Theme.handCursor);
	}

	@Override
	public void mouseExited(MouseEvent event) {
		this.message.setCursor(Theme.defaultCursor);
	}
}
