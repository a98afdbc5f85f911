package arel;

/**
 * A data track of a recording: the participant's track (SessionHandler) its chunks belong to, the
 * time of its last update, and its read position.
 */
class ChannelHost
{
	private SessionHandler session = null;
	private long lastUpdate = 0L;
	private int position = 0;

	ChannelHost()
	{
	}

	boolean hasSession()
	{
		return session != null;
	}

	void setSession(SessionHandler session)
	{
		this.session = session;
	}

	long getLastUpdate()
	{
		return lastUpdate;
	}

	void setLastUpdate(long lastUpdate)
	{
		this.lastUpdate = lastUpdate;
	}

	void seek(int position)
	{
		this.position = position;
	}

	void flush()
	{
	}

	void close()
	{
		session = null;
	}
}
