/*
 * On an action event, opens the online groups view when the chat has a panel, then calls
 * toggleDockWindow(false) on the chat.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChatActionListener implements ActionListener {

	final Chat chat;

	ChatActionListener(Chat chat) {
		this.chat = chat;
	}

	public void actionPerformed(ActionEvent event) {
		Chat target = this.chat;
		if(Chat.guard == 0) {
			if(Chat.getPanel(target) != null) {
				Chat.getGroupsPanel(this.chat).openOnlineGroups();
			}

			target = this.chat;
		}

		target.toggleDockWindow(false);
	}
}
