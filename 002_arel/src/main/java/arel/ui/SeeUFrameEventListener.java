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
	public void onStarted() { 
		SeeUMainFrame.handleStarted(this.frame); 
	}
	public void onStopped() { 
		SeeUMainFrame.handleStopped(this.frame); 
	}
	public void onPaused() { 
		SeeUMainFrame.handlePaused(this.frame); 
	}
	public void onResumed() { 
		SeeUMainFrame.handleResumed(this.frame); 
	}
	final SeeUMainFrame frame;
}
