package arel;

import arel.ui.MessengerTextField;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel that ClearOnPressAdapter hangs on: written from that caller only. A panel
 * holding its text field and whether the user has edited it; nothing in the program creates it.
 */
class TextInputPanel extends JPanel {

	private final MessengerTextField inputField = new MessengerTextField();
	private boolean edited = false;

	TextInputPanel() {
		super();
		add(inputField);
	}

	static MessengerTextField getInputField(TextInputPanel panel) {
		return panel.inputField;
	}

	static boolean isEdited(TextInputPanel panel) {
		return panel.edited;
	}
}
