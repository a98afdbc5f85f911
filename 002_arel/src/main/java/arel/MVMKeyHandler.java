package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Keys in the message history: Delete removes, Cmd-A selects all, Enter opens. */
class MVMKeyHandler extends KeyAdapter {
	final MVMContent content;

	MVMKeyHandler(MVMContent content) {
		this.content = content;
	}

	public void keyPressed(KeyEvent e) {
		MVMContent.onKeyEvent(content, e);
	}
}
