package arel;

import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * The dialog with a name field whose listeners (ActionDelegate5, HideActionListener, LimitKeyAdapter,
 * LimitedPasteField3) call back into it.
 */
class DialogOwner extends JDialog {

	// LimitKeyAdapter, LimitedPasteField3: the one field under two names
	final JTextField textField = new JTextField();
	final JTextField nameField = textField;

	DialogOwner() {
		super();
		getContentPane().add(textField);
	}

	// ActionDelegate5
	void handleAction() {
		repaint();
	}
}
