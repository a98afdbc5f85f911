package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Cancel button of an e-mail window: closes it. */
class AddEmailActionListener3 implements ActionListener {

	final AddEmailWindow window;

	AddEmailActionListener3(AddEmailWindow window) {
		this.window = window;
	}

	public void actionPerformed(ActionEvent event) {
		AddEmailWindow.cancelClicked(window);
	}
}
