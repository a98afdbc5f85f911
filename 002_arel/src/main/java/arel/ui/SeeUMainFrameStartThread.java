/*
 * Thread whose run starts the frame's worker through SeeUMainFrame.startWorker, reaching the frame
 * through the listener.
 */
package arel.ui;

class SeeUMainFrameStartThread extends Thread {
	final StartWorkerThreadListener listener;

	SeeUMainFrameStartThread(StartWorkerThreadListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		SeeUMainFrame.startWorker(listener.frame);
	}
}
