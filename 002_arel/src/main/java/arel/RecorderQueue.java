package arel;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * The queue of the far end's desktop-sharing packets on the viewer's side (QueueWorkerThread
 * works it): until a key frame has come it asks the far end for an update once a second and drops
 * the packets; from the key frame on it hands them to the sink (MediaSink). A packet with the
 * sequence -200 ends the session. The status line tells where it stands.
 */
final class RecorderQueue {
	private static final int CAPACITY = 600;

	private static ArrayBlockingQueue queue = null;
	private static MediaSink sink = null;
	private static volatile boolean running = false;
	private static volatile boolean ready = false;
	private static volatile boolean keyFrameSeen = false;
	private static long startTime = 0L;
	private static String status = "";

	private RecorderQueue() {
	}

	/** Starts working a new queue into the sink. */
	static synchronized void start(MediaSink target) {
		sink = target;
		queue = new ArrayBlockingQueue(CAPACITY);
		keyFrameSeen = false;
		startTime = 0L;
		running = true;
		new QueueWorkerThread("").start();
	}

	/** A packet that came in; dropped when the queue is not worked or full. */
	static void put(FlaggedPacket packet) {
		ArrayBlockingQueue q = queue;
		if (q == null || !running || !q.offer(packet)) {
			packet.release();
		}
	}

	static ArrayBlockingQueue getQueue() {
		return queue;
	}

	static boolean isRunning() {
		return running;
	}

	static void setRunning(boolean value) {
		running = value;
	}

	static void setReady(boolean value) {
		ready = value;
	}

	static MediaSink getSink() {
		return sink;
	}

	static void setSink(MediaSink value) {
		sink = value;
	}

	/** Whether the packets go to the sink: a key frame has come. */
	static boolean isRecording() {
		return keyFrameSeen;
	}

	static void setFlag(boolean keyFrame) {
		keyFrameSeen = keyFrame;
	}

	static long getStartTime() {
		return startTime;
	}

	static void setStartTime(long time) {
		startTime = time;
	}

	static void setStatus(String value) {
		status = value;
	}
}
