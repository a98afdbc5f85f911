package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Restore item of the participant menu. */
class VCPopupMenu_itRestore_actionAdapter implements ActionListener {
	final VCPopupMenu adaptee;

	VCPopupMenu_itRestore_actionAdapter(VCPopupMenu adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onRestoreWindow();
	}
}
