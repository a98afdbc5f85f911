package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StatusAreaListener implements ActionListener {

	StatusAreaListener(VideoCallWindow.StatusArea statusArea, VideoCallWindow owner) {
		this.statusArea = statusArea;
		this.owner = owner;
	}

	/**
	 * Each action event calls the status area's onTimerTick; the window itself is not called here.
	 */
	public void actionPerformed(ActionEvent event) {
		statusArea.onTimerTick();
	}

	final VideoCallWindow.StatusArea statusArea;
	final VideoCallWindow owner;

}
