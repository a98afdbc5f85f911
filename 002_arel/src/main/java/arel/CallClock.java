package arel;

/** The clock of the calls: the seconds the status line's timer has counted while a call was up. */
class CallClock {
	private static final CallClock instance = new CallClock();

	private long seconds = 0L;

	static CallClock getInstance() {
		return instance;
	}

	synchronized void tick() {
		seconds++;
	}

	synchronized long getSeconds() {
		return seconds;
	}
}
