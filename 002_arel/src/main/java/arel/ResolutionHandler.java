package arel;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The owner of ResolutionPollThread: the call screens waiting for a resolution change, and the screen the last one
 * was applied to.
 */
class ResolutionHandler {

	private final BlockingQueue pendingQueue = new LinkedBlockingQueue();
	private CallScreen applied = null;

	ResolutionHandler() {
	}

	static BlockingQueue getPendingQueue(ResolutionHandler handler) {
		return handler.pendingQueue;
	}

	static void applyResolution(ResolutionHandler handler, CallScreen screen) {
		handler.applied = screen;
	}
}
