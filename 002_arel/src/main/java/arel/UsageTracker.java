package arel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Timer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The program's usage statistics: counters and flags kept by number (a call answered, a video
 * message sent, a phone book entry saved, ...). Any thread posts a value by its number; the value
 * travels as a "number, separator, value" message through a queue to the reader thread
 * ({@link QueueReaderThread}), which hands it to {@link #handleMessage}: a number value is added
 * to the counter, a true or false sets the flag (1 or 0). A timer ({@link UsageTrackerTimerTask})
 * writes the values to a file of the statistics folder ({@code .arel/stats} in the user's home,
 * one file a run, listed by {@link FileSuffixFilter}) every few minutes when they changed, and at
 * the end of the run. The tracker starts with the first value posted.
 * <p>
 * The separator of the messages is a hidden string of the program (the reader splits on it as
 * well): it stays empty here.
 */
public class UsageTracker {

	// flags the helper classes read (all zero in a normal run)
	public static int flowState = 0;
	public static int guardFlag = 0;
	public static int bypassMode = 0;
	public static int counter = 0;

	/** How often the values are written, in milliseconds. */
	private static final long SAVE_PERIOD = 5 * 60 * 1000L;
	private static final String SEPARATOR = "";
	private static final String FILE_PREFIX = "";

	private static UsageTracker instance = null;
	private static LinkedBlockingQueue<String> queue = null;
	private static volatile boolean running = false;
	private static Boolean changed = Boolean.FALSE;

	private final Hashtable<Integer, Long> values = new Hashtable<Integer, Long>();
	private final File file;
	private Profiler profiler = null;
	private Timer timer = null;

	UsageTracker(File folder) {
		this.file = new File(folder, FILE_PREFIX + System.currentTimeMillis());
	}

	/** The tracker of the run, started with the reader thread and the timer the first time. */
	static synchronized UsageTracker getInstance() {
		if (instance == null) {
			File folder = new File(new File(System.getProperty("user.home"), ".arel"), "stats");
			folder.mkdirs();
			instance = new UsageTracker(folder);
			instance.start();
		}
		return instance;
	}

	private void start() {
		queue = new LinkedBlockingQueue<String>();
		QueueReaderThread reader = new QueueReaderThread(this, getClass().getName());
		reader.setDaemon(true);
		reader.start();
		timer = new Timer(true);
		timer.schedule(new UsageTrackerTimerTask(this), SAVE_PERIOD, SAVE_PERIOD);
		Runtime.getRuntime().addShutdownHook(new Thread(() -> runScheduled(this)));
	}

	private static void post(int key, String value) {
		try {
			getInstance();
			queue.put(key + SEPARATOR + value);
		} catch (Exception e) {
		}
	}

	// ------------------------------------------------------------------ values (each caller's name)

	public static void track(int key, long value) {
		post(key, String.valueOf(value));
	}

	public static void track(int key, boolean value) {
		post(key, String.valueOf(value));
	}

	public static void track(int key, String value) {
		post(key, value);
	}

	public static void addCount(int key, long value) {
		track(key, value);
	}

	public static void increment(int key, long value) {
		track(key, value);
	}

	public static void incrementCounter(int key, long value) {
		track(key, value);
	}

	public static void count(int key, long value) {
		track(key, value);
	}

	public static void trackValue(int key, long value) {
		track(key, value);
	}

	public static void recordCount(int key, long value) {
		track(key, value);
	}

	public static void reportStatus(int key, long value) {
		track(key, value);
	}

	public static void setCount(int key, long value) {
		track(key, value);
	}

	public static void record(int key, long value) {
		track(key, value);
	}

	public static void record(int key, boolean value) {
		track(key, value);
	}

	public static void logEvent(int key, long value) {
		track(key, value);
	}

	public static void logEvent(int key, boolean value) {
		track(key, value);
	}

	public static void setFlag(int key, boolean value) {
		track(key, value);
	}

	public static void trackFlag(int key, boolean value) {
		track(key, value);
	}

	public static void recordFlag(int key, boolean value) {
		track(key, value);
	}

	// ------------------------------------------------------------------ the reader thread

	static LinkedBlockingQueue<String> getQueue() {
		return queue;
	}

	static void setRunning(boolean value) {
		running = value;
	}

	static void setChanged(Boolean value) {
		changed = value;
	}

	static void setProfiler(UsageTracker tracker, Profiler profiler) {
		tracker.profiler = profiler;
	}

	static void log(UsageTracker tracker, String message) {
		SeeUApplication.log("", message);
	}

	/** A value of the queue: a number adds to the counter, true or false sets the flag. */
	static void handleMessage(UsageTracker tracker, int key, String value) {
		Integer number = Integer.valueOf(key);
		synchronized (tracker.values) {
			if ("true".equals(value) || "false".equals(value)) {
				tracker.values.put(number, Long.valueOf("true".equals(value) ? 1L : 0L));
				return;
			}
			Long old = tracker.values.get(number);
			long added = Long.parseLong(value.trim());
			tracker.values.put(number, Long.valueOf(old == null ? added : old.longValue() + added));
		}
	}

	/** The prefix of the statistics files of the program. */
	static String getFilePrefix() {
		return FILE_PREFIX;
	}

	/** The timer's turn: the values are written to this run's file when they changed. */
	static void runScheduled(UsageTracker tracker) {
		if (!changed.booleanValue()) {
			return;
		}
		changed = Boolean.FALSE;
		Properties table = new Properties();
		synchronized (tracker.values) {
			Enumeration<Integer> keys = tracker.values.keys();
			while (keys.hasMoreElements()) {
				Integer key = keys.nextElement();
				table.setProperty(key.toString(), tracker.values.get(key).toString());
			}
		}
		try {
			OutputStream out = new FileOutputStream(tracker.file);
			try {
				table.store(out, tracker.profiler == null ? null : String.valueOf(Profiler.getOSType()));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
