package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The received messages button of the message history's list: shows the received messages. */
class ListTypeActionListener implements ActionListener {
	final MVMList list;

	ListTypeActionListener(MVMList list) {
		this.list = list;
	}

	public void actionPerformed(ActionEvent e) {
		list.setTypeContent((short) 0);
	}
}
