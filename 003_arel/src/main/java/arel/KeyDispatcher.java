/*
 * Passes every key event to KeyShortcutManager.dispatchKeyEvent and returns false, so the focus
 * manager still dispatches the event normally.
 */
package arel;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

class KeyDispatcher implements KeyEventDispatcher {
	final KeyShortcutManager manager;
	KeyDispatcher(KeyShortcutManager manager) {
		this.manager=manager;
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		KeyShortcutManager.dispatchKeyEvent(manager, event);
		return false;
	}
}
