package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel that DialogPanelActionListener, LightweightToolTipButton2, PopupButton and
 * WizardActionListener belong to: written from those callers only. Its action repaints it; close hides it.
 */
class DialogPanel extends JPanel {

	// DialogPanelActionListener
	static void handleAction(DialogPanel panel) {
		panel.repaint();
	}

	// WizardActionListener
	static void close(DialogPanel panel) {
		panel.setVisible(false);
	}
}
