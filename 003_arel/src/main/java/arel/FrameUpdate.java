package arel;

import java.io.Serializable;

/**
 * One recorded update of a recording's message track: the message, the time it is due on
 * playback (ProgressFile holds it back until the player reaches that time) and the time stamp the
 * message takes as its sent time when the session applies it. SerializedFileStore writes it
 * inside a FrameRecord.
 */
public class FrameUpdate implements Serializable {

	private static final long serialVersionUID = 1L;

	public MessageRecord message = null;

	public long time = 0L;

	public long timestamp = 0L;
}
