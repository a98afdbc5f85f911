package arel;

/**
 * What the user's package allows for video messages: the free recording time, in minutes, and the
 * recording time the package has left.
 */
public class VodInformation {

	private final long mFreeDurationMinutes;
	private final long mDuration;

	VodInformation(long freeDurationMinutes, long duration) {
		mFreeDurationMinutes = freeDurationMinutes;
		mDuration = duration;
	}

	public long getFreeDurationMinutes() {
		return mFreeDurationMinutes;
	}

	public long getDuration() {
		return mDuration;
	}
}
