package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginPageSubmitListener implements ActionListener {
	final LoginPage page;

	LoginPageSubmitListener(LoginPage page) {
		this.page = page;
	}

	public void actionPerformed(ActionEvent event) {
		// The event is not inspected; every action goes to the page's new-account link.
		page.onGetNewAcountClicked();
	}
}
