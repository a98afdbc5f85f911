package arel;

/**
 * The media client of one participant of a call: his stream's id, the contact it belongs to and
 * its receive loop, which runs on an AttachmentWorker until the client is closed. The streams
 * come over the call's media connection; with no media server the loop has nothing to receive and
 * ends.
 */
public class Attachment {
	private static int nextId = 1;

	private final int id;
	private final Contact contact;
	private volatile boolean running = false;
	private volatile boolean finished = false;
	private volatile boolean closed = false;
	private StreamConnection connection = null;

	public Attachment(Contact contact) {
		synchronized (Attachment.class) {
			id = nextId++;
		}
		this.contact = contact;
	}

	public int getId() {
		return id;
	}

	public Contact getContact() {
		return contact;
	}

	/** What the log tells of this client. */
	public Attachment getDetails() {
		return this;
	}

	public String getSummary() {
		String name = null;
		try {
			name = contact == null || contact.getContact() == null ? null : contact.getContact().getUserId();
		} catch (Exception e) {
		}
		return id + " " + name;
	}

	public void setConnection(StreamConnection connection) {
		this.connection = connection;
	}

	/** Starts the receive loop. */
	public void start() {
		closed = false;
		new AttachmentWorker(this, getSummary()).start();
	}

	public boolean isRunning() {
		return running;
	}

	public boolean isFinished() {
		return finished;
	}

	public void close() {
		closed = true;
		running = false;
	}

	/** Receives while the client is open and its connection is up. */
	private void receive() {
		while (!closed && connection != null && StreamConnection.getReadyOf(connection)) {
			try {
				Thread.sleep(100L);
			} catch (InterruptedException e) {
				break;
			}
		}
		running = false;
	}

	static boolean setRunning(Attachment a, boolean value) {
		a.running = value;
		return value;
	}

	static boolean setFinished(Attachment a, boolean value) {
		a.finished = value;
		return value;
	}

	static void runTask(Attachment a) {
		a.receive();
	}
}
