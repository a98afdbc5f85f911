package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The files-for-download button of the received-files history's list.
 */
class MFListActionListener2 implements ActionListener {
	final MFList list;

	MFListActionListener2(MFList list) {
		this.list = list;
	}

	public void actionPerformed(ActionEvent e) {
		list.showMFContent();
	}
}
