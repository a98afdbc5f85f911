/*
 * On every key release, calls AppConfig.applyChange with true for the owning configuration.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseListener extends KeyAdapter {
	KeyReleaseListener(AppConfig config) {
		this.owner = config;
	}

	public void keyReleased(KeyEvent evt) {
		AppConfig.applyChange(owner, true);
	}

	final AppConfig owner;
}
