package arel.ui;

class SignInStopThread extends Thread {
	
	final LoginPage page;
	
	SignInStopThread(LoginPage page, String name) {
		
		super(name);
		this.page = page;
	}
	
	public void run() {
	
		page.stopSignIn();
		LoginPage._access$1600(page).setEnabled(true);
	}
}
