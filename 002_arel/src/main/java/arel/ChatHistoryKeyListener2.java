/*
 * Passes every key press on the chat history results to removeMessageOnDeleteKey, which gets the
 * event and decides itself whether the key removes a message.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ChatHistoryKeyListener2 extends KeyAdapter {
	final ChatHistoryResultsPanel panel;

	ChatHistoryKeyListener2(ChatHistoryResultsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void keyPressed(KeyEvent event) {
		ChatHistoryResultsPanel.removeMessageOnDeleteKey(panel, event);
	}
}
