package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The TakePicture item of the participant menu. */
class VCPopupMenu_itTakePicture_actionAdapter implements ActionListener {
	final VCPopupMenu adaptee;

	VCPopupMenu_itTakePicture_actionAdapter(VCPopupMenu adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onTakePicture();
	}
}
