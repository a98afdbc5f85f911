/*
 * Thread whose run starts the frame's pn worker through SeeUMainFrame.startPnWorker, reaching the
 * frame through the listener.
 */
package arel.ui;

class SeeUMainFramePnWorkerThread extends Thread {
	final StartFrameWorkerThreadListener listener;

	SeeUMainFramePnWorkerThread(StartFrameWorkerThreadListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		SeeUMainFrame.startPnWorker(listener.frame);
	}
}
