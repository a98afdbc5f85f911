package arel;

import javax.swing.JDialog;

/**
 * The dialog whose buttons (NoLightweightTooltipButton, NoPopupButton4) and close listener (ActionForwarder7)
 * belong to it.
 */
class Dialog extends JDialog {

	Dialog() {
		super();
	}

	// ActionForwarder7
	static void close(Dialog dialog) {
		dialog.setVisible(false);
		dialog.dispose();
	}
}
