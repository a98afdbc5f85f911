package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** The reject button of an incoming call's message: it acts once, while enabled. */
class VideoCallMouseListener4 extends MouseAdapter {
	final VideoCallMessage message;

	VideoCallMouseListener4(VideoCallMessage message) {
		this.message = message;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (VideoCallMessage.isRejectClicked(message)) {
			return;
		}
		VideoCallMessage.setRejectClicked(message, true);
		if (VideoCallMessage.getBtnReject(message).isEnabled()) {
			message.onRejectClicked();
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		message.setCursor(Theme.HOVER_CURSOR);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		message.setCursor(Theme.DEFAULT_CURSOR);
	}
}
