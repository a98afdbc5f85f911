/*
 * On action, stores 1 in the chat-room message's value and then runs its close handler.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VideoChatRoomCloseListener implements ActionListener {

	final VideoChatRoomMessage message;

	VideoChatRoomCloseListener(VideoChatRoomMessage arg) {
		this.message = arg;
	}

	public void actionPerformed(ActionEvent event) {
		// Assigned before onCloseClick, so the value is already in place when the close starts.
		this.message.value = 1;
		this.message.onCloseClick();
	}
}
