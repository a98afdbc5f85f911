package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Cancel (later Close) button of the download window of received files.
 */
class DownloadFilesCancelListener implements ActionListener {
	final MFDownloadFiles files;

	DownloadFilesCancelListener(MFDownloadFiles files) {
		this.files = files;
	}

	public void actionPerformed(ActionEvent e) {
		files.onCloseClick();
	}
}
