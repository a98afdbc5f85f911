/*
 * Runnable that, when run, fetches the browser panel of the frame held by the given delayed thread
 * and calls createNow on it.
 */
package arel.ui;

class BrowserPanelCreateRunnable implements Runnable {
	final SeeUMainFrameDelayedThread thread;

	BrowserPanelCreateRunnable(SeeUMainFrameDelayedThread thread) {
		this.thread = thread;
	}

	public void run() {
		int stateFlag = RDialog.sStateFlag;
		BrowserPanel browserPanel = SeeUMainFrame.getBrowserPanel(thread.frame);
		// When RDialog.sStateFlag is nonzero the null check is bypassed and the panel is fetched
		// again anyway.
		if (stateFlag != 0 || browserPanel!=null) {
			SeeUMainFrame.getBrowserPanel(thread.frame)
			.createNow();
		}
	}
}
