package arel;

import java.util.ArrayList;

/**
 * One participant's track of a played-back recording: the contact it shows, its id, whether the
 * contact is known, whether it is an extended (video) track, and its state.
 */
class SessionHandler
{
	private final Contact info;
	private final int id;
	private final boolean known;
	private final boolean extended;
	private final boolean streaming;
	private SessionListener listener = null;
	private final ArrayList queue = new ArrayList();
	private volatile boolean running = true;
	private boolean dragging = false;
	private long timestamp = 0L;

	SessionHandler(Contact info, int id, boolean known)
	{
		this(info, id, known, false, false);
	}

	SessionHandler(Contact info, int id, boolean known, boolean extended, boolean streaming)
	{
		this.info = info;
		this.id = id;
		this.known = known;
		this.extended = extended;
		this.streaming = streaming;
	}

	Contact getInfo()
	{
		return info;
	}

	void setListener(SessionListener listener)
	{
		this.listener = listener;
	}

	boolean isRunning()
	{
		return running;
	}

	boolean isDragging()
	{
		return dragging;
	}

	void resetStream()
	{
		synchronized (queue)
		{
			queue.clear();
		}
	}

	static void drainQueueOf(SessionHandler handler)
	{
		handler.resetStream();
	}

	void markFinished()
	{
		running = false;
	}

	void release()
	{
		running = false;
		listener = null;
		resetStream();
	}

	long getTimestamp()
	{
		return timestamp;
	}

	void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}
}
