package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SubmitActionListener implements ActionListener {

	final ActionHandler owner;

	SubmitActionListener(ActionHandler owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		ActionHandler.handleSubmit(this.owner);
	}
}
