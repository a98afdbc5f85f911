/*
 * Action listener that calls the browse handler of its MsgReceivedFilesPanel for each action
 * event, ignoring the event details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReceivedFilesListener implements ActionListener {

	final MsgReceivedFilesPanel panel;

	ReceivedFilesListener(MsgReceivedFilesPanel msgfilespanel) {
		super();
		this.panel = msgfilespanel;
	}

	public void actionPerformed(ActionEvent actionevent) {
		MsgReceivedFilesPanel.onBrowseClicked(panel);
	}
}
