package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The settings button of the chat history window: opens the message settings.
 */
class HistoryActionListener implements ActionListener {

	final ChatHistory history;

	HistoryActionListener(ChatHistory history) {
		this.history = history;
	}

	public void actionPerformed(ActionEvent e) {
		ChatHistory.showSettings(history);
	}
}
