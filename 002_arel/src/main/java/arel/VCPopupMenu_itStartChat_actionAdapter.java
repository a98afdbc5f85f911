package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The StartChat item of the participant menu. */
class VCPopupMenu_itStartChat_actionAdapter implements ActionListener {
	final VCPopupMenu adaptee;

	VCPopupMenu_itStartChat_actionAdapter(VCPopupMenu adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onStartChatSession();
	}
}
