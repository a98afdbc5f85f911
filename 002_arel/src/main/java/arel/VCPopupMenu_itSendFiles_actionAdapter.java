package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The SendFiles item of the participant menu. */
class VCPopupMenu_itSendFiles_actionAdapter implements ActionListener {
	final VCPopupMenu adaptee;

	VCPopupMenu_itSendFiles_actionAdapter(VCPopupMenu adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onSendFiles();
	}
}
