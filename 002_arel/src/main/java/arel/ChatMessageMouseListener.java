/*
 * Makes a ChatMessage act like a link: a click goes to ChatMessage.handleClick, and the cursor
 * turns into the theme's hand cursor on enter and back to the default on exit.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ChatMessageMouseListener extends MouseAdapter {

	final ChatMessage message;

	ChatMessageMouseListener(ChatMessage message) {
		this.message = message;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		ChatMessage.handleClick(this.message);
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		this.message.setCursor(Theme.handCursor);
	}

	@Override
	public void mouseExited(MouseEvent event) {
		this.message.setCursor(Theme.defaultCursor);
	}
}
