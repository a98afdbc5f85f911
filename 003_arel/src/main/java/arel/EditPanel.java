package arel;

import arel.ui.MessengerButton;
import arel.ui.MessengerTextField;

import javax.swing.JPanel;

/**
 * Stands in for the missing edit panel that ArrowKeyNavigator2, FieldKeyAdapter2, FireActionListener,
 * ResetActionListener13, SearchKeyListener and ShownListener hang on: written from those callers only. A panel
 * holding its text fields and buttons, whose Enter and arrow keys move the focus between them; nothing in the
 * program creates it.
 */
class EditPanel extends JPanel {

	private final MessengerTextField field = new MessengerTextField();
	private final MessengerTextField textField = new MessengerTextField();
	private final MessengerTextField inputField = new MessengerTextField();
	private final MessengerTextField nextField = new MessengerTextField();
	private final MessengerTextField prevField = new MessengerTextField();
	private final MessengerButton previousButton = new MessengerButton();
	private final MessengerButton altButton = new MessengerButton();
	private final MessengerButton primaryTarget = new MessengerButton();
	private final MessengerButton secondaryTarget = new MessengerButton();
	private boolean pending = false;

	EditPanel() {
		super();
		add(field);
		add(textField);
		add(inputField);
		add(nextField);
		add(prevField);
		add(previousButton);
		add(altButton);
		add(primaryTarget);
		add(secondaryTarget);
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

	static MessengerButton getPreviousButton(EditPanel panel) {
		return panel.previousButton;
	}

	static MessengerButton getAltButton(EditPanel panel) {
		return panel.altButton;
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

	static MessengerTextField getNextField(EditPanel panel) {
		return panel.nextField;
	}

	static MessengerTextField getPrevField(EditPanel panel) {
		return panel.prevField;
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

	static MessengerButton getPrimaryTarget(EditPanel panel) {
		return panel.primaryTarget;
	}

	static MessengerButton getSecondaryTarget(EditPanel panel) {
		return panel.secondaryTarget;
	}
}
