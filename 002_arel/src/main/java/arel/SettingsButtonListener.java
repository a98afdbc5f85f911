package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The settings button of the message history's list: opens the video message settings. */
class SettingsButtonListener implements ActionListener {
	final MVMList list;

	SettingsButtonListener(MVMList list) {
		this.list = list;
	}

	public void actionPerformed(ActionEvent e) {
		MVMList.showSettings(list);
	}
}
