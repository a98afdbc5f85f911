package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: ResetTypeActionListener</p>
 * <p>Description: Resets the type content of a UserCardItemsList.</p>
 */

class ResetTypeActionListener implements ActionListener {
	final UserCardItemsList list;

	ResetTypeActionListener(UserCardItemsList list) {
		this.list = list;
	}

	@Override
    public void actionPerformed(ActionEvent e) {
		list.setTypeContent((short)0);
	}
}
