package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The next button of the status line: the next notice. */
class StatusAreaNextListener implements ActionListener {
	final VideoCallWindow$StatusArea statusArea;
	final VideoCallWindow window;

	StatusAreaNextListener(VideoCallWindow$StatusArea statusArea, VideoCallWindow window) {
		this.statusArea = statusArea;
		this.window = window;
	}

	public void actionPerformed(ActionEvent e) {
		VideoCallWindow$StatusArea.handleNextClicked(statusArea);
	}
}
