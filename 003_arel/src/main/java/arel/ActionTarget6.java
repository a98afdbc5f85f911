package arel;

/**
 * The target whose action listeners (ActionHandler3, ShortCommandListener, ShortValueListener) call back into it:
 * it keeps the command and value they hand on.
 */
class ActionTarget6 {

	private short command = 0;
	private short value = 0;
	private int performed = 0;

	ActionTarget6() {
	}

	// ActionHandler3
	static void performAction(ActionTarget6 target) {
		target.performed++;
	}

	// ShortCommandListener
	void handleCommand(short command) {
		this.command = command;
	}

	// ShortValueListener
	void applyValue(short value) {
		this.value = value;
	}
}
