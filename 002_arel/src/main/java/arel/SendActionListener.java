package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Send button of the outbox: sends the selected message again. */
class SendActionListener implements ActionListener {
	final MVMContent content;

	SendActionListener(MVMContent content) {
		this.content = content;
	}

	public void actionPerformed(ActionEvent e) {
		MVMContent.onSendClicked(content);
	}
}
