package arel;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;

import arel.registry.RecordedFileHistoryItem;

/**
 * The processing of a recorded call (a RecordSession) after it ended: a worker thread (ItemSyncThread)
 * plays its records back in order, the call's events (its event file) through DispatcherEventSink and
 * the time of its picture and sound records (its data file) through ProgressBridge, keeps the history
 * item's progress, and hands the session to handle() at the end. A failure marks the item in error.
 */
public abstract class CallEventDispatcher {
	private final RecordSession session;
	private final EmptyEventSink eventSink;
	private final EmptyEventSink uiSink;
	private volatile boolean running = false;
	private volatile boolean started = false;
	private volatile boolean failed = false;
	private DataInputStream events = null;
	private BufferedRecordFile records = null;
	private long duration = 0L;
	private long lastTime = 0L;
	private int eventCount = 0;
	private static final int FRAME_RATE = 15;

	protected CallEventDispatcher(RecordSession session) {
		this.session = session;
		this.eventSink = new DispatcherEventSink(this);
		this.uiSink = new UiEventForwarder(this);
	}

	/** What comes after the session was played back to its end. */
	protected abstract void handle(RecordSession session);

	/** Plays the session back off the caller's thread. */
	public void start() {
		failed = false;
		new ItemSyncThread(this, "").start();
	}

	public boolean isRunning() {
		return running;
	}

	public boolean isFailed() {
		return failed;
	}

	/** The number of the call's events played back. */
	public int getEventCount() {
		return eventCount;
	}

	/** The time (ms) of the last record played back. */
	public long getLastTime() {
		return lastTime;
	}

	/** Opens the session's records; false when they cannot be read. */
	private boolean open() {
		try {
			duration = session.getDuration();
			events = new DataInputStream(new FileInputStream(session.getEventFile()));
			records = session.getAudioWriter();
			records.startReading(new ProgressBridge(this));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Plays every event, then every picture and sound record, then hands the session on. */
	private void run() throws Exception {
		while (true) {
			long stamp;
			try {
				stamp = events.readLong();
			} catch (EOFException end) {
				break;
			}
			byte[] bytes = new byte[events.readInt()];
			events.readFully(bytes);
			eventSink.onEvent(new PacketBuffer(bytes), stamp);
		}
		RecordedFileHistoryItem item = session.getHistoryItem();
		int rate = item != null && item.getRecordFrameRate() > 0 ? item.getRecordFrameRate() : FRAME_RATE;
		records.startWithRate(rate);
		release();
		if (item != null) {
			item.setProcessentComplite(100);
			item.setComplited(true);
		}
		handle(session);
	}

	private void release() {
		try {
			if (events != null) {
				events.close();
			}
		} catch (Exception e) {
		}
		events = null;
		try {
			if (records != null) {
				records.closeReaders();
			}
		} catch (Exception e) {
		}
	}

	/** One of the call's events at its time (ms). */
	protected void onEvent(PacketBuffer message, long time) {
		eventCount++;
		onTime(time);
	}

	/** The playback reached this time (ms); -1 at the end of the records. */
	protected void onTime(long time) {
		if (time < 0) {
			return;
		}
		lastTime = Math.max(lastTime, time);
		RecordedFileHistoryItem item = session.getHistoryItem();
		if (item != null && duration > 0) {
			item.setProcessentComplite((int) Math.min(99, lastTime * 100 / duration));
		}
	}

	/** An event of the call window, recorded with the call. */
	protected void onUiEvent(UIEvent event) {
		eventCount++;
	}

	// ------------------------------------------------------------------ accessors of the helpers

	static void handleEvent(CallEventDispatcher d, PacketBuffer message, long time) {
		d.onEvent(message, time);
	}

	static void dispatchUiEvent(CallEventDispatcher d, UIEvent event) {
		d.onUiEvent(event);
	}

	static void dispatchTimeChanged(CallEventDispatcher d, long time) {
		d.onTime(time);
	}

	static boolean setRunning(CallEventDispatcher d, boolean value) {
		d.running = value;
		return value;
	}

	static boolean setStarted(CallEventDispatcher d, boolean value) {
		d.started = value;
		return value;
	}

	static boolean setFailed(CallEventDispatcher d, boolean value) {
		d.failed = value;
		return value;
	}

	/** Whether the records are open and ready to be played. */
	static boolean isFinished(CallEventDispatcher d) {
		return d.open();
	}

	/** Plays the records back to their end. */
	static void complete(CallEventDispatcher d) throws Exception {
		d.run();
	}

	/** Lets the records go after a failure. */
	static void process(CallEventDispatcher d) {
		d.release();
	}

	static RecordSession getItem(CallEventDispatcher d) {
		return d.session;
	}

	static RecordedFileHistoryItem getItemView(CallEventDispatcher d) {
		return d.session.getHistoryItem();
	}
}
