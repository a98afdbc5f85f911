package arel;

/**
 * Whether a playback start is under way: PlaybackActionListener sets it before it starts one, so a
 * second tick starts no other.
 */
class BusyState
{
	private static boolean busy = false;

	static synchronized boolean isBusy()
	{
		return busy;
	}

	static synchronized void setBusy()
	{
		busy = true;
	}
}
