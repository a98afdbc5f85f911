/*
 * Clears the login page's isMenuOpen flag when its popup is cancelled or is about to hide; nothing
 * here sets it to true.
 */
package arel.ui;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class LoginPagePopupListener implements PopupMenuListener {
	final LoginPage loginpage;

	LoginPagePopupListener(LoginPage loginpage) {
		this.loginpage = loginpage;
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent event) {

	}

	public void popupMenuCanceled(PopupMenuEvent event) {
		loginpage.isMenuOpen = false;
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
        loginpage.isMenuOpen = false;
	}
}
