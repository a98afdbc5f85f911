package arel.ui;

import javax.swing.JComponent;

import os.ui.OsDialog;

/**
 * The base of the program's host dialogs (part 002's counterpart of JRFrame for windows without a
 * frame of their own, such as the pop-up messages): a host dialog, which closeAllDialogs closes
 * with all the others at sign-out and exit. A dialog that must not take the focus names the
 * component that had it (setFocusOwner); that component gets it back when the dialog hides.
 */
public abstract class JRDialog extends OsDialog {

	private static final long serialVersionUID = 1L;

	private JComponent focusOwner = null;

	public JRDialog() {
		super();
	}

	/** The component that had the focus when the dialog was shown. */
	protected void setFocusOwner(JComponent owner) {
		focusOwner = owner;
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (!visible && focusOwner != null) {
			JComponent owner = focusOwner;
			focusOwner = null;
			owner.requestFocusInWindow();
		}
	}
}
