package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The text of a chat message popup: a click opens the chat window.
 */
class ChatMessageMouseListener3 extends MouseAdapter {

	final ChatMessage message;

	ChatMessageMouseListener3(ChatMessage message) {
		this.message = message;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		ChatMessage.handleClick(message);
	}
}
