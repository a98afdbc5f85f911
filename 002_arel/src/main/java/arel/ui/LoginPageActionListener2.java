package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginPageActionListener2 implements ActionListener {
	final LoginPage page;

	LoginPageActionListener2(LoginPage page) {
		this.page = page;
	}

	public void actionPerformed(ActionEvent event) {
		// The event is not inspected; every action goes to the page's forgot-password link.
		page.onForgetPasswordClicked();
	}
}
