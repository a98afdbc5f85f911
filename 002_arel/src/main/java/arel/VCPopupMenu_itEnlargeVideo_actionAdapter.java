package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The EnlargeVideo item of the participant menu. */
class VCPopupMenu_itEnlargeVideo_actionAdapter implements ActionListener {
	final VCPopupMenu adaptee;

	VCPopupMenu_itEnlargeVideo_actionAdapter(VCPopupMenu adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onEnlargeVideoWindow();
	}
}
