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
			// Nonzero flag: release runs _access$1400 only once _access$1200 is already true.
			if (flag != 0) {
				if (VideoCallMessage._access$1200(message)) {
					VideoCallMessage._access$1400(message);
				}
			} else if (!VideoCallMessage._access$1200(message)) {
				VideoCallMessage._access$1202(message, true);
				if (VideoCallMessage._access$1300(message).isEnabled()) {
					VideoCallMessage._access$1400(message);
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
