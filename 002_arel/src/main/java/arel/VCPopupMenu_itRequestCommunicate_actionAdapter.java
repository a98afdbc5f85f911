package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The RequestCommunicate item of the participant menu. */
class VCPopupMenu_itRequestCommunicate_actionAdapter implements ActionListener {
	final VCPopupMenu adaptee;

	VCPopupMenu_itRequestCommunicate_actionAdapter(VCPopupMenu adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onResendRequestToCommunicate();
	}
}
