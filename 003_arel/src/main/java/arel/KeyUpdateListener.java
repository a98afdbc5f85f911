/*
 * Calls updateTarget once for each typed character and again on each key release, so one character
 * keystroke refreshes the target twice.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyUpdateListener extends KeyAdapter {
	KeyUpdateListener(ActionTarget2 actiontarget2) {
		this.owner = actiontarget2;
	}

	public void keyTyped(KeyEvent keyevent) {
		ActionTarget2.updateTarget(owner);
	}

	public void keyReleased(KeyEvent keyevent) {
		ActionTarget2.updateTarget(owner);
	}

	final ActionTarget2 owner;
}
