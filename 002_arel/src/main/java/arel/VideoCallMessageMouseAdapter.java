/*
 * Handles mouse input on a VideoCallMessage: hover and default cursors on enter and exit, and a
 * join action on release that depends on PopupMessage.flag.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import arel.ui.Theme;

class VideoCallMessageMouseAdapter extends MouseAdapter {
		final VideoCallMessage message;

		VideoCallMessageMouseAdapter(VideoCallMessage videocallmessage) {
			message = videocallmessage;
		}

		public void mouseReleased(MouseEvent mouseevent) {
			int flag = PopupMessage.flag;
			// Nonzero flag: release runs onJoinClicked only once isJoinClicked is already true.
			if (flag != 0) {
				if (VideoCallMessage.isJoinClicked(message)) {
					VideoCallMessage.onJoinClicked(message);
				}
			} else if (!VideoCallMessage.isJoinClicked(message)) {
				VideoCallMessage.setJoinClicked(message, true);
				if (VideoCallMessage.getBtnJoin(message).isEnabled()) {
					VideoCallMessage.onJoinClicked(message);
				}
			}
		}

		public void mouseEntered(MouseEvent mouseevent) {
			message.setCursor(Theme.HOVER_CURSOR);
		}

		public void mouseExited(MouseEvent mouseevent) {
			message.setCursor(Theme.DEFAULT_CURSOR);
		}
	}
