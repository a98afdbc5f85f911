package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Minimize item of the participant menu. */
class VCPopupMenu_itMinimize_actionAdapter implements ActionListener {
	final VCPopupMenu adaptee;

	VCPopupMenu_itMinimize_actionAdapter(VCPopupMenu adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onMinimizeWindow();
	}
}
