package arel;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

class InstanceKeyDispatcher implements KeyEventDispatcher {

	final InstanceKeyHandler dispatcher;

	InstanceKeyDispatcher(InstanceKeyHandler dispatcher) {
		this.dispatcher = dispatcher;
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		InstanceKeyHandler.dispatchKeyEvent(this.dispatcher, event);
		return false;
	}
}
