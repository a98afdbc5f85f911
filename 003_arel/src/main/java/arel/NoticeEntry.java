package arel;

/**
 * Stands in for the missing notice task that MessageLogger.postNotice queues: written from that caller only. It
 * holds the notice's kind, title and message; the caller shows no more of its work.
 */
class NoticeEntry implements Task {

	public String title = null;
	public String message = null;
	final short type;

	NoticeEntry(short type) {
		this.type = type;
	}

	public void run() {
	}
}
