package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The ReduceVideo item of the participant menu. */
class VCPopupMenu_itReduceVideo_actionAdapter implements ActionListener {
	final VCPopupMenu adaptee;

	VCPopupMenu_itReduceVideo_actionAdapter(VCPopupMenu adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.onReduceVideoWindow();
	}
}
