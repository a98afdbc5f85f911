package arel;

class DelayedInitThread extends Thread {

	final ClickableButton owner;
	
	DelayedInitThread(ClickableButton arg) {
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
