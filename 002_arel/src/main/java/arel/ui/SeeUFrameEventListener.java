/*
 * Routes PanelListener callbacks to the main frame: show goes to handleStarted, hide to
 * handleStopped, update to handlePaused and clear to handleResumed.
 */
package arel.ui;

import arel.PanelListener;

class SeeUFrameEventListener implements PanelListener {
	/**
	 * Constructor. 
	 *
	 * @param frame reference to the controlling application frame
	 */
	SeeUFrameEventListener(
			final SeeUMainFrame frame) {
		this.frame = frame;
	}
	public void onShow() { 
		SeeUMainFrame.handleStarted(this.frame); 
	}
	public void onHide() { 
		SeeUMainFrame.handleStopped(this.frame); 
	}
	public void onUpdate() { 
		SeeUMainFrame.handlePaused(this.frame); 
	}
	public void onClear() { 
		SeeUMainFrame.handleResumed(this.frame); 
	}
	final SeeUMainFrame frame;
}
