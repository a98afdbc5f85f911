package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The AddContact item of the participant menu. */
class VCPopupMenu_itAddContact_actionAdapter implements ActionListener {
	final VCPopupMenu adaptee;

	VCPopupMenu_itAddContact_actionAdapter(VCPopupMenu adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onAddContact();
	}
}
