package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Lays the chat messages out again when their panel changes size.
 */
class MessagesResizeListener extends ComponentAdapter {

	final ChatMessagesList list;

	MessagesResizeListener(ChatMessagesList list) {
		this.list = list;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		ChatMessagesList.onResize(list);
	}
}
