package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The PauseVideo item of the participant menu: the menu has no handler for it, so it only closes. */
class VCPopupMenu_itPauseVideo_actionAdapter implements ActionListener {
	final VCPopupMenu adaptee;

	VCPopupMenu_itPauseVideo_actionAdapter(VCPopupMenu adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.setVisible(false);
	}
}
