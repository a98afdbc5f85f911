package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckUpdateActionListener2 implements ActionListener {

	final CheckUpdate update;

	CheckUpdateActionListener2(CheckUpdate update) {
		this.update = update;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		CheckUpdate.onAction(update);
	}
}
