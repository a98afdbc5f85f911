package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ChatContactsResizeAdapter extends ComponentAdapter {
	final ChatContactsList panel;
	ChatContactsResizeAdapter(ChatContactsList panel) {
		super();
		this.panel=panel;
	}
	@Override
	public void componentResized(ComponentEvent e) {
		ChatContactsList.resize(panel);
	}
}
