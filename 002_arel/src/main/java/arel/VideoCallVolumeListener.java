package arel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class VideoCallVolumeListener implements ChangeListener {
		final VideoCallWindow outer;
		final VideoCallWindow$VideoCallController controller;
		VideoCallVolumeListener(VideoCallWindow$VideoCallController videoCallController, VideoCallWindow videoCallWindow) {
			super();
			controller = videoCallController;
			outer = videoCallWindow;
		}
		public void stateChanged(ChangeEvent e) {
			try {
				if (!VideoCallWindow.controlFlag) {
					if (VideoCallWindow._access$5200(controller.this$0))
						VideoCallWindow$VideoCallController._access$400(controller);
				}
				controller.onSpeakerVolumeChange(e);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
}
