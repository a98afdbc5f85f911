package arel;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs the session's list handlers over its client listeners one after another, on its own
 * thread ({@link DispatcherWorkerThread}), so that the link to the server never waits for a window.
 */
public class MessageDispatcher2 {

	/** Logs each handler (off in a normal run). */
	public static boolean debug = false;

	private final ContactRegistry mOwner;
	private final LinkedBlockingQueue<ListHandler> mQueue = new LinkedBlockingQueue<ListHandler>();
	private volatile boolean mStarted = false;
	private DispatcherWorkerThread mThread = null;

	public MessageDispatcher2(ContactRegistry owner) {
		mOwner = owner;
	}

	/** Queues the handler; the dispatcher's thread starts with the first one. */
	public synchronized void post(ListHandler handler) {
		if (handler == null) {
			return;
		}
		mQueue.offer(handler);
		if (mThread == null) {
			mThread = new DispatcherWorkerThread(this, "session events");
			mThread.setDaemon(true);
			mThread.start();
		}
	}

	public boolean isStarted() {
		return mStarted;
	}

	static void setStarted(MessageDispatcher2 dispatcher, boolean started) {
		dispatcher.mStarted = started;
	}

	/** The thread's work: each handler in turn gets a copy of the listeners' list. */
	static void runProcessing(MessageDispatcher2 dispatcher) {
		while (true) {
			ListHandler handler;
			try {
				handler = dispatcher.mQueue.take();
			} catch (InterruptedException e) {
				return;
			}
			if (debug) {
				ContactRegistry.log("dispatching " + handler.getClass().getName());
			}
			try {
				handler.handle(dispatcher.mOwner.listenersCopy());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
