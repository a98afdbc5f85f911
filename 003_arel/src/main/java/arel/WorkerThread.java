package arel;

class WorkerThread extends Thread {
	
	final ButtonPanel3 owner;
	
	WorkerThread(ButtonPanel3 arg) {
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
