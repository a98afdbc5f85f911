package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing edit field that EditFieldActionListener hangs on: written from that caller only. Its
 * action repaints it; nothing in the program creates it.
 */
class EditField extends JPanel {

	EditField() {
		super();
	}

	static void handleAction(EditField field) {
		field.repaint();
	}
}
