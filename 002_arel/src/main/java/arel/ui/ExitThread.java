/*
 * Runs the frame's exit prompt, passing false, on its own thread.
 */
package arel.ui;

class ExitThread extends Thread {
	
	final SeeUMainFrame frame;

	ExitThread(SeeUMainFrame frame) { super(); this.frame = frame; }
	
	public void run() { frame.askIfTerminateOnExit(false); }
}
