package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The chat button of the video call window: the chat with the user of the call is opened by a
 * {@link ChatActionThread}, away from the event thread.
 */
class ChatActionListener3 implements ActionListener {

	final VideoCallWindow$VideoCallController videoCallController;

	ChatActionListener3(VideoCallWindow$VideoCallController controller) {
		this.videoCallController = controller;
	}

	public void actionPerformed(ActionEvent e) {
		new ChatActionThread(this).start();
	}
}
