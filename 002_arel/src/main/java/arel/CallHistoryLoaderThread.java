package arel;

/** Loads the video call history into its window when the window opens. */
class CallHistoryLoaderThread extends Thread {
	final ManageCallsHistory history;

	CallHistoryLoaderThread(ManageCallsHistory history, String name) {
		super(name);
		this.history = history;
	}

	public void run() {
		ManageCallsHistory.loadHistory(history);
	}
}
