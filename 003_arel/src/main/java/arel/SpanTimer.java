/*
 * Holds a start time and a last value under the object's lock, with -1 in both meaning unset.
 * elapsed combines them with a supplied timestamp, and toString reports the start time and index.
 */
package arel;

public class SpanTimer {

    private int type;
    private int index;
    private int lastValue;
    private long startTime;

    public SpanTimer(int type, int index) {
        lastValue = -1;
        startTime = -1;
        this.type = type;
        this.index = index;

		// Each timer built while Config2.checkMode is nonzero increments the shared MessageLogger
		// counter.
		if (0 != Config2.checkMode) {
			MessageLogger.count++;
		}
    }

	public void reset() {
		synchronized (this) {
			lastValue = -1;
			startTime = -1;
		}
	}

    public void start(int last, long time) {
        synchronized (this) {
            // A time of -1 also clears the last value, so start(x, -1) behaves like reset.
            lastValue = (time == -1) ? -1 : last;
            startTime = time;
        }
    }

    public long elapsed(long timestamp) {
        synchronized (this) {
            if (((startTime == -1) && (lastValue == -1))
                    || (timestamp == 0) || (timestamp == -1)) {

                return -1;
            } else {
                // For start 1000, last 200 and timestamp 50 this returns 850. A timestamp of 0 or
                // -1 returns -1 before this line is reached.
                return (startTime + timestamp) - lastValue;
            }
        }
    }

	private static final String[] strings;
	static {
		String[] m = new String[2];
		m[0] = "".intern();
		m[1] = "".intern();
		strings = m;
	}

	@Override
	public String toString() {
        return strings[0] + startTime + strings[1] + index + "";
    }
}
