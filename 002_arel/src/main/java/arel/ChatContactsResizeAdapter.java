package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Fits the list of the people of a chat to its panel when the panel changes size.
 */
class ChatContactsResizeAdapter extends ComponentAdapter {

	final ChatContactsList list;

	ChatContactsResizeAdapter(ChatContactsList list) {
		this.list = list;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		ChatContactsList._access$000(list);
	}
}
