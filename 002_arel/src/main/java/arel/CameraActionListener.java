package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The camera button of the call controls: the camera stops or starts off the event thread. */
class CameraActionListener implements ActionListener {
	final VideoCallWindow$VideoCallController controller;
	final VideoCallWindow window;

	CameraActionListener(VideoCallWindow$VideoCallController controller, VideoCallWindow window) {
		this.controller = controller;
		this.window = window;
	}

	public void actionPerformed(ActionEvent e) {
		new VideoCallCleanupThread(this).start();
	}
}
