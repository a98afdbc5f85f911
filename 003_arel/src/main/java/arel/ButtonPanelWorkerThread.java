package arel;

class ButtonPanelWorkerThread extends Thread {
	
	final ButtonPanel3 owner;
	
	ButtonPanelWorkerThread(ButtonPanel3 arg) {
		owner = arg;
	}
	
	@Override
	public void run() {
		try {
			owner.process();
		} catch (Exception ex) {
		}
	}
	
}
