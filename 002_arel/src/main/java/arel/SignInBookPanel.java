package arel;

import arel.ui.MessengerCheckBox;

import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Stands in for the missing address-book sign-in panel that SignInBookActionListener, SignInBookActionListener2,
 * SignInBookFocusHandler, SignInBookFocusListener, SignInBookPanelKeyListener and SignInKeyListener hang on:
 * written from those callers only. A panel holding its check box and the dialog it sits in, whose OK the Enter
 * key presses; nothing in the program creates it.
 */
class SignInBookPanel extends JPanel {

	/** the dialog the panel sits in (SignInKeyListener) */
	static class SignInDialog extends JDialog {
		void onButtonOkClicked() {
			setVisible(false);
			dispose();
		}
	}

	private final MessengerCheckBox checkBox = new MessengerCheckBox();
	private final SignInDialog dialog = new SignInDialog();
	private KeyEvent lastKey = null;

	SignInBookPanel() {
		super();
		add(checkBox);
	}

	// SignInBookActionListener, SignInBookActionListener2
	static void repaint(SignInBookPanel panel) {
		panel.repaint();
	}

	// SignInBookFocusHandler, SignInBookFocusListener

	static MessengerCheckBox getCheckBox(SignInBookPanel panel) {
		return panel.checkBox;
	}

	// SignInBookPanelKeyListener
	static void myKeyTyped(SignInBookPanel panel, KeyEvent e) {
		panel.lastKey = e;
	}

	static void myKeyPressed(SignInBookPanel panel, KeyEvent e) {
		panel.lastKey = e;
	}

	// SignInKeyListener
	static SignInDialog getDialog(SignInBookPanel panel) {
		return panel.dialog;
	}
}
