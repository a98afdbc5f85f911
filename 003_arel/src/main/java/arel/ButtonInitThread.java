package arel;

class ButtonInitThread extends Thread {

	final ClickableButton owner;
	
	ButtonInitThread(ClickableButton arg) {
		owner = arg;
	}
	
	@Override
	public void run() {
		try {
			StateFlags.waitWhileBusy(2000);
			ClickableButton.finishInit(owner);
		} catch (Exception ex) {
		}
	}
}
