package arel.ui;

import arel.ConfigFlags;

import javax.swing.JPasswordField;

class LoginPagePasswordField extends JPasswordField {
	final LoginPage loginPage;

	/**
	 * Constructor
	 */
	LoginPagePasswordField(LoginPage loginPage) {
		this.loginPage = loginPage;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.text.JTextComponent#paste()
	 */
	@Override
	public void paste() {
		super.paste();
		String passwd = new String(loginPage.txtPassword.getPassword());
		loginPage.txtPassword.setText(ConfigFlags.stripMarkers(passwd));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JPasswordField#echoCharIsSet()
	 */
	@Override
	public boolean echoCharIsSet() {
		return (loginPage.isEchoCharSet);
	}
}
