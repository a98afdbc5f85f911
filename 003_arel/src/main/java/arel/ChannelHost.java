package arel;

/**
 * A data track of a recording: the participant's track (SessionHandler) its chunks belong to, and its
 * read position.
 */
class ChannelHost
{
	private SessionHandler session = null;
	private int position = 0;

	ChannelHost()
	{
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
