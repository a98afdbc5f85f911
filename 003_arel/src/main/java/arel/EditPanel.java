package arel;

import arel.ui.MessengerTextField;

import javax.swing.JPanel;

/**
 * Stands in for the missing edit panel that FireActionListener, ResetActionListener13, SearchKeyListener and
 * ShownListener hang on: written from those callers only. A panel holding its text fields; nothing in the
 * program creates it.
 */
class EditPanel extends JPanel {

	private final MessengerTextField field = new MessengerTextField();
	private final MessengerTextField textField = new MessengerTextField();
	private final MessengerTextField inputField = new MessengerTextField();
	private boolean pending = false;

	EditPanel() {
		super();
		add(field);
		add(textField);
		add(inputField);
	}

	// ShownListener
	void onShown() {
		repaint();
	}

	// ArrowKeyNavigator2
	static MessengerTextField getField(EditPanel panel) {
		return panel.field;
	}

	static void commit(EditPanel panel) {
		panel.pending = false;
	}

	// FieldKeyAdapter2
	static MessengerTextField getTextField(EditPanel panel) {
		return panel.textField;
	}

	static boolean isPending(EditPanel panel) {
		return panel.pending;
	}

	static void submit(EditPanel panel) {
		panel.pending = false;
	}

	// FireActionListener
	static void fire(EditPanel panel) {
		panel.pending = true;
	}

	// ResetActionListener13
	static void reset(EditPanel panel) {
		panel.field.setText("");
		panel.textField.setText("");
		panel.inputField.setText("");
		panel.pending = false;
	}

	// SearchKeyListener
	static MessengerTextField getInputField(EditPanel panel) {
		return panel.inputField;
	}

	static void submitSearch(EditPanel panel) {
		panel.pending = false;
	}
}
