/*
 * Lowercases each typed character before passing the event on to ImageHost2.handleKey.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LowercaseKeyListener extends KeyAdapter {
	LowercaseKeyListener(ImageHost2 imagehost) {
		this.owner = imagehost;
	}

	public void keyTyped(KeyEvent e) {
		try {
			e.setKeyChar(Character.toLowerCase(e.getKeyChar()));
			ImageHost2.refreshImage(owner);
		} catch (Exception e2) {
		}
		// This call is outside the try, so the key is still handled if lowercasing or refreshing
		// fails.
		ImageHost2.handleKey(owner, e);
	}

	final ImageHost2 owner;
}
