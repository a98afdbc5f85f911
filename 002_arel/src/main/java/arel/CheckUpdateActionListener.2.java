package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckUpdateActionListener implements ActionListener {

	final CheckUpdate update;

	CheckUpdateActionListener(CheckUpdate update) {
		this.update = update;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		CheckUpdate.onAction(update);
	}
}
