package arel.ui;

import arel.StringFilter;

import javax.swing.JPasswordField;

class LoginPage$7 extends JPasswordField {
	final LoginPage loginPage;

	/**
	 * Constructor
	 */
	LoginPage$7(LoginPage loginPage) {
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
		String passwd = new String(loginPage.m_tfPassword.getPassword());
		loginPage.m_tfPassword.setText(StringFilter.stripMarkers(passwd));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JPasswordField#echoCharIsSet()
	 */
	@Override
	public boolean echoCharIsSet() {
		return (loginPage.m_bRunOfflineSelected);
	}
}
