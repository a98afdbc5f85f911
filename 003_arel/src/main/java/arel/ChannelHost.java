package arel;

/**
 * The recorded pictures of one member of a call that a RecordingSession plays back: it follows
 * the playback time (seek), hands its pictures to the member's SessionHandler while it has one,
 * and keeps when the member's state last changed.
 */
public interface ChannelHost {
	void seek(int position);

	void flush();

	void close();

	boolean hasSession();

	void setSession(SessionHandler session);

	long getLastUpdate();

	void setLastUpdate(long time);
}
