package arel;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * The input whose key and action listeners (IrcActionForwarder, KeyTypedAdapter, KeyTypedForwarder,
 * KeyTypedHandler2, TypedKeyAdapter2) call back into it: it keeps its text field, its state and key filter, and
 * the last key handed to it.
 */
class InputController {

	private final JTextField textField = new JTextField();
	private int state = 0;
	private int keyFilter = 0;
	private KeyEvent lastKey = null;

	InputController() {
	}

	// IrcActionForwarder
	void handleAction() {
		textField.repaint();
	}

	// KeyTypedAdapter
	static JTextField getTextField(InputController owner) {
		return owner.textField;
	}

	static void handleKeyTyped(InputController owner, KeyEvent event, JTextField field) {
		owner.lastKey = event;
	}

	// KeyTypedForwarder
	static int getKeyFilter(InputController owner) {
		return owner.keyFilter;
	}

	static void dispatchKey(InputController owner, KeyEvent event, int filter) {
		owner.lastKey = event;
	}

	// KeyTypedHandler2, TypedKeyAdapter2
	static int getState(InputController owner) {
		return owner.state;
	}

	static void processKey(InputController owner, KeyEvent event, int state) {
		owner.lastKey = event;
	}

	static void handleKey(InputController owner, KeyEvent event, int state) {
		owner.lastKey = event;
	}
}
