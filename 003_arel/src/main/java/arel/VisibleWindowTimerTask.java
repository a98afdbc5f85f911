package arel;

import java.util.TimerTask;

/**
 * A TimerTask that flags its window for refresh and refreshes it, if the
 * window is visible. The reference to the window is dropped after one run.
 * 
 */
class VisibleWindowTimerTask extends TimerTask {


	private AudioDevice window = null;


	public VisibleWindowTimerTask(final AudioDevice window) {
		this.window = window;
	}


	/**
	 * Run the operations in the task.
	 */
	public void run() {
		try {
			if (window != null && window.isVisible()) {
				window.refreshPending = true;
				window.refresh();
			}
		} catch(final Exception e) {
		}
		window = null;
	}


	public void clearWindow() {
		try {
			window = null;
		} catch(final Exception e) {
		}
	}


}
