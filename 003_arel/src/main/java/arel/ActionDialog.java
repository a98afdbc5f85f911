package arel;

import java.awt.Image;

import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * Stands in for the missing dialog that ActionDialogActionListener, ActionForwarder10, CommandForwarder,
 * ImagePanel10, ImagePanel11, ItemChangeListener4, LimitedTextField5, NamedEntry,
 * ScreenRefreshListener, SimpleActionListener, TextInputFilter and TitledImageItem call back into: written from
 * those callers only. A dialog with a background image and an input field; its actions repaint it.
 */
class ActionDialog extends JDialog {

	private Image backgroundImage = null;
	private final JTextField inputField = new JTextField();

	ActionDialog() {
		getContentPane().add(inputField);
	}

	// ImagePanel10, ImagePanel11
	static Image getBackgroundImage(ActionDialog dialog) {
		return dialog.backgroundImage;
	}

	static Image backgroundImage(ActionDialog dialog) {
		return dialog.backgroundImage;
	}

	// LimitedTextField5, TextInputFilter
	static JTextField getInputField(ActionDialog dialog) {
		return dialog.inputField;
	}

	// ActionDialogActionListener, ActionForwarder10, CommandForwarder, SimpleActionListener
	static void performAction(ActionDialog dialog) {
		dialog.repaint();
	}

	static void onAction(ActionDialog dialog) {
		dialog.repaint();
	}

	static void execute(ActionDialog dialog) {
		dialog.repaint();
	}

	static void handleAction(ActionDialog dialog) {
		dialog.repaint();
	}

	// ItemChangeListener4, ScreenRefreshListener
	static void refresh(ActionDialog dialog) {
		dialog.refresh();
	}

	void refresh() {
		repaint();
	}
}
