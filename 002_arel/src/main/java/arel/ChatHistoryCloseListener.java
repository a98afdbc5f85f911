package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The close button of the chat history window.
 */
class ChatHistoryCloseListener implements ActionListener {

	final ChatHistory history;

	ChatHistoryCloseListener(ChatHistory history) {
		this.history = history;
	}

	public void actionPerformed(ActionEvent e) {
		history.onCloseClick();
	}
}
