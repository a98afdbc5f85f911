package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StatusAreaListener implements ActionListener {

	StatusAreaListener(VideoCallWindow$StatusArea statusArea, VideoCallWindow owner) {
		this.statusArea = statusArea;
		this.owner = owner;
	}

	/**
	 * The previous button of the status line: the notice before the one shown.
	 */
	public void actionPerformed(ActionEvent event) {
		VideoCallWindow$StatusArea.handlePrevClicked(statusArea);
	}

	final VideoCallWindow$StatusArea statusArea;
	final VideoCallWindow owner;

}
