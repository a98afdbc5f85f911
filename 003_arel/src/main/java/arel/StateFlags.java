package arel;

/**
 * A program-wide state: busy (a shutdown or start-up step under way, that others wait out).
 */
class StateFlags
{
	private static boolean busy = false;

	static synchronized boolean isBusy()
	{
		return busy;
	}

	static synchronized void clearBusy()
	{
		busy = false;
		StateFlags.class.notifyAll();
	}

	/** Waits while busy, at most the given time in milliseconds. */
	static synchronized void waitWhileBusy(long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		long left = millis;
		while (busy && left > 0)
		{
			StateFlags.class.wait(left);
			left = end - System.currentTimeMillis();
		}
	}
}
