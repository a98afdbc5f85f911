package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The OK button of an e-mail window: hands the addresses on and closes the window. */
class AddEmailWindowActionListener implements ActionListener {

	final AddEmailWindow window;

	AddEmailWindowActionListener(AddEmailWindow window) {
		this.window = window;
	}

	public void actionPerformed(ActionEvent event) {
		AddEmailWindow.okClicked(window);
	}
}
