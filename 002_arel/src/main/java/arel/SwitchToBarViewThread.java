/*
 * Thread that, when run, triggers onSwitchToBarViewClicked on the outer object of the listener's
 * controller.
 */
package arel;

class SwitchToBarViewThread extends Thread {
	
	final CallStartListener2 controller;
	
	SwitchToBarViewThread(CallStartListener2 controller) {
		super();
		this.controller = controller;
	}
	
	public void run() {
		controller.controller.outer.onSwitchToBarViewClicked();
	}
}
