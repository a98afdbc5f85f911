/*
 * Forwards each key release, rather than press or typed events, to MPBContent.onKeyEvent along
 * with the event.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MPBContentKeyListener extends KeyAdapter {
	final MPBContent content;

	MPBContentKeyListener(MPBContent content) {
		this.content = content;
	}

	@Override
	public void keyReleased(KeyEvent event) {
		MPBContent.onKeyEvent(content, event);
	}
}
