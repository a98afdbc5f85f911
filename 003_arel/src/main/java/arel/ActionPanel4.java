package arel;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The panel with a check box whose listeners (ActionPanel4Listener, CheckFocusListener, OwnerActionListener14,
 * OwnerRunListener2, ResetActionListener) call back into it.
 */
class ActionPanel4 extends JPanel {

	private final JCheckBox focusCheckBox = new JCheckBox();

	ActionPanel4() {
		super();
		add(focusCheckBox);
	}

	// CheckFocusListener
	static JCheckBox accessFocusCheckBox(ActionPanel4 panel) {
		return panel.focusCheckBox;
	}

	// ActionPanel4Listener, OwnerActionListener14, OwnerRunListener2
	static void performAction(ActionPanel4 panel) {
		panel.repaint();
	}

	static void perform(ActionPanel4 panel) {
		panel.repaint();
	}

	static void runAction(ActionPanel4 panel) {
		panel.repaint();
	}

	// ResetActionListener
	static void reset(ActionPanel4 panel) {
		panel.focusCheckBox.setSelected(false);
		panel.repaint();
	}
}
