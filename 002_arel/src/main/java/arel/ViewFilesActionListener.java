package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The view-files button of the received-files history: the folder of the received files opens.
 */
class ViewFilesActionListener implements ActionListener {
	final MFContent content;

	ViewFilesActionListener(MFContent content) {
		this.content = content;
	}

	public void actionPerformed(ActionEvent e) {
		MFContent.viewFiles(content);
	}
}
