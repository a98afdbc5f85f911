/*
 * On its own thread, stops the login page's sign-in and then re-enables its login button.
 */
package arel.ui;

class SignInStopThread extends Thread {
	
	final LoginPage page;
	
	SignInStopThread(LoginPage page, String name) {
		
		super(name);
		this.page = page;
	}
	
	public void run() {
	
		page.stopSignIn();
		page.btnLogin.setEnabled(true);
	}
}
