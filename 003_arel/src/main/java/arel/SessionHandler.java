package arel;

import java.util.ArrayList;

/**
 * One participant's track of a played-back recording: the contact it shows, its id, whether the
 * contact is known, whether it is an extended (video) track, and its state as the renderer
 * (BoardRenderer) and the recording's writer ask for it.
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
	private boolean paused = false;
	private boolean flipped = false;
	private boolean dragging = false;
	private boolean altFrame = false;
	private long timestamp = 0L;
	private byte protocol = 0;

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

	String getSessionName()
	{
		return String.valueOf(id);
	}

	void setListener(SessionListener listener)
	{
		this.listener = listener;
	}

	boolean isExtended()
	{
		return extended;
	}

	boolean isStreaming()
	{
		return streaming;
	}

	boolean isRunning()
	{
		return running;
	}

	boolean isDragging()
	{
		return dragging;
	}

	boolean isFlipped()
	{
		return flipped;
	}

	boolean showsAltFrame()
	{
		return altFrame;
	}

	boolean shouldPause()
	{
		return paused;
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

	void setProtocol(byte protocol)
	{
		this.protocol = protocol;
	}
}
