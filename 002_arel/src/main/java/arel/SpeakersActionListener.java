package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The speakers button of the full screen call's controls. */
class SpeakersActionListener implements ActionListener {
	final VideoCallFullWindow$ControllerWindow controls;
	final VideoCallFullWindow window;

	SpeakersActionListener(VideoCallFullWindow$ControllerWindow controls, VideoCallFullWindow window) {
		this.controls = controls;
		this.window = window;
	}

	public void actionPerformed(ActionEvent e) {
		VideoCallFullWindow$ControllerWindow.accessSpeakersClicked(controls);
	}
}
