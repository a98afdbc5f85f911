/*
 * Feeds typed and released keys to FieldHost. Each typed key is followed by finishInput and, when
 * tracking is on, increments AppConfig2.counter.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyInputListener extends KeyAdapter {
	KeyInputListener(FieldHost host) {
		this.owner = host;
	}

	public void keyTyped(KeyEvent e) {
		// The flag is read before handling, so a change made during handleKey takes effect from
		// the next key.
		boolean trackKeys = FieldHost.keyTrackingEnabled;
		FieldHost.handleKey(owner, e, FieldHost.getInputState(owner));
		FieldHost.finishInput(owner);
		if (trackKeys) {
			int count = AppConfig2.counter;
			count++;
			AppConfig2.counter = count;
		}
	}

	public void keyReleased(KeyEvent e) {
		FieldHost.handleRelease(owner, e);
	}

	final FieldHost owner;
}
