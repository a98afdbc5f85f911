package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import arel.ui.Theme;

/**
 * The close mark of a chat message popup: a click closes the popup.
 */
class ChatMessageMouseAdapter extends MouseAdapter {

	final ChatMessage message;

	ChatMessageMouseAdapter(ChatMessage message) {
		this.message = message;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		message.closeMessage();
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		message.setCursor(Theme.handCursor);
	}

	@Override
	public void mouseExited(MouseEvent event) {
		message.setCursor(Theme.defaultCursor);
	}
}
