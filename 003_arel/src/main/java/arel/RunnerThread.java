/*
 * Runs Mp3Player's quiet stop for its owner on a separate thread.
 */
package arel;

class RunnerThread extends Thread {
	
	final Mp3Player owner;
	
	RunnerThread(Mp3Player arg) {
		owner = arg;
	}
	
	@Override
	public void run() {
		Mp3Player.stopQuietlyOf(owner);
	}
	
}
