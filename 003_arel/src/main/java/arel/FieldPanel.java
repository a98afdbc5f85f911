package arel;

import arel.ui.MessengerButton;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel that EnterKeyHandler2 and EnterKeyListener2 hang on: written from those callers
 * only. Enter in its field presses its button, when that is enabled; nothing in the program creates it.
 */
class FieldPanel extends JPanel {

	private final MessengerButton button = new MessengerButton();

	FieldPanel() {
		super();
		add(button);
	}

	// EnterKeyHandler2
	static MessengerButton getActionButton(FieldPanel panel) {
		return panel.button;
	}

	static void performAction(FieldPanel panel) {
		panel.button.doClick();
	}

	// EnterKeyListener2
	static MessengerButton getSubmitButton(FieldPanel panel) {
		return panel.button;
	}

	static void submit(FieldPanel panel) {
		panel.button.doClick();
	}
}
