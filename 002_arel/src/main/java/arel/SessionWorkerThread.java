package arel;

/** Writes the events of a recording call (RecordSession) to its files until the recording ends. */
class SessionWorkerThread extends Thread {
	final RecordSession session;

	SessionWorkerThread(RecordSession session, String name) {
		super(name);
		this.session = session;
	}

	public void run() {
		RecordSession.setFinished(session, true);
		RecordSession.processQueue(session);
		RecordSession.setFinished(session, false);
	}
}
