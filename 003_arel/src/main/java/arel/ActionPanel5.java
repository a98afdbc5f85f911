package arel;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Written for ActionForwarder11, ActionForwarder12, EnterSubmitKeyHandler, PanelKeyListener and
 * ToggleActionListener4 (R4): the panel with an action button and a submit button whose keys and
 * actions they forward; no class of this name is in any part. What its actions do cannot be told
 * from their users.
 */
class ActionPanel5 extends JPanel {

	private final JButton actionButton = new JButton();
	private final JButton submitButton = new JButton();

	ActionPanel5() {
		add(actionButton);
		add(submitButton);
	}

	static JButton getActionButton(ActionPanel5 panel) {
		return panel.actionButton;
	}

	static JButton getSubmitButton(ActionPanel5 panel) {
		return panel.submitButton;
	}

	static void handleAction(ActionPanel5 panel) {
	}

	void process() {
	}

	void submit() {
	}

	void performAction() {
	}

	void toggle() {
	}
}
