package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The close button of the received-files history.
 */
class ManageFilesActionListener implements ActionListener {
	final ManageFiles files;

	ManageFilesActionListener(ManageFiles files) {
		this.files = files;
	}

	public void actionPerformed(ActionEvent e) {
		files.onCloseClick();
	}
}
