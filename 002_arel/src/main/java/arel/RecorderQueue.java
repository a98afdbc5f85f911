package arel;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stands in for the missing holder of the desktop packets on their way to the viewer (MediaSink), written from its
 * one user, QueueWorkerThread: the queue the worker takes the packets from, whether it runs and is ready, the status
 * text, the sink, whether the packets are handed on (set from the first packet's flag) and the time of the last
 * settings update.
 */
final class RecorderQueue {

	private static final BlockingQueue queue = new LinkedBlockingQueue();
	private static volatile boolean running = false;
	private static volatile boolean ready = false;
	private static volatile boolean recording = false;
	private static volatile String status = null;
	private static volatile MediaSink sink = null;
	private static volatile long startTime = 0L;

	private RecorderQueue() {
	}

	static BlockingQueue getQueue() {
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

	static boolean isRecording() {
		return recording;
	}

	static void setFlag(boolean value) {
		recording = value;
	}

	static void setStatus(String value) {
		status = value;
	}

	static MediaSink getSink() {
		return sink;
	}

	static void setSink(MediaSink value) {
		sink = value;
	}

	static long getStartTime() {
		return startTime;
	}

	static void setStartTime(long value) {
		startTime = value;
	}
}
