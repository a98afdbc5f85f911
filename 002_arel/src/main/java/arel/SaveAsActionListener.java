package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The "save as" button of the chat history window: saves the chat with the chosen contact to a file.
 */
class SaveAsActionListener implements ActionListener {

	final ChatHistory history;

	SaveAsActionListener(ChatHistory history) {
		this.history = history;
	}

	public void actionPerformed(ActionEvent e) {
		ChatHistory.saveAs(history);
	}
}
