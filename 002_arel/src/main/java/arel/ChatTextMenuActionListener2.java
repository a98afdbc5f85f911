/*
 * Action listener that passes every action to ChatTextMenu.handleAction for its menu; the event
 * itself is not forwarded.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChatTextMenuActionListener2 implements ActionListener {

	final ChatTextMenu menu;

	ChatTextMenuActionListener2(ChatTextMenu arg) {
		this.menu = arg;
	}

	public void actionPerformed(ActionEvent event) {
		ChatTextMenu.handleAction(this.menu);
	}
}
