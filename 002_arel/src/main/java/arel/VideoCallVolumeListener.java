/*
 * Change listener for speaker volume: if the speakers are muted, a volume change first unmutes
 * them, then the event goes to the controller.
 */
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
					// The mute state is read from the controller's window, not from outer, and it
					// is cleared before the new volume is applied.
					if (VideoCallWindow.getSpeakersMuted(controller.window))
						VideoCallWindow$VideoCallController.toggleSpeakersMuted(controller);
				}
				controller.onSpeakerVolumeChange(e);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
}
