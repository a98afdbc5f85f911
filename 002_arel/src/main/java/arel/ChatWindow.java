package arel;

import java.awt.Frame;

/**
 * Stands in for the missing chat-window class that VideoCallActionListener2 calls when a call ends: the open chat
 * windows ({@link Chat}) are drawn anew.
 */
final class ChatWindow {

	private ChatWindow() {
	}

	static void refreshAll() {
		Frame[] frames = Frame.getFrames();
		for (int i = 0; i < frames.length; i++) {
			if (frames[i] instanceof Chat && frames[i].isDisplayable()) {
				frames[i].repaint();
			}
		}
	}
}
