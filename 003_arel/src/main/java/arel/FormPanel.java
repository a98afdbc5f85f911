package arel;

import javax.swing.JPanel;

/**
 * The form whose action listeners (PanelActionListener4, UjcActionForwarder) call back into it. Its other 003
 * listeners stay out as twins of the built RenameCard's listeners.
 */
class FormPanel extends JPanel {

	FormPanel() {
		super();
	}

	// PanelActionListener4, UjcActionForwarder
	static void handleAction(FormPanel panel) {
		panel.repaint();
	}
}
