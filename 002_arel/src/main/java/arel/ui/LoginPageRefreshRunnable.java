/*
 * When run, triggers the login action of the page that the given click listener belongs to.
 */
package arel.ui;

class LoginPageRefreshRunnable implements Runnable {
	final LoginPageClickListener listener;

	LoginPageRefreshRunnable(LoginPageClickListener listener) {
		this.listener = listener;
	}

	public void run() {
		listener.page.onLoginClicked();
	}
}
