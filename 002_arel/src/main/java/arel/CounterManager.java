/*
 * Keeps one static table of ten counters, built on first use, and offers start, stop, reset, read
 * and write operations on it by index. Each public method builds the table first if it is still
 * null, so callers need no setup call. Slots 0 to 3 hold TimeAverage, slot 4 holds TimeAverageBW
 * and slots 5 to 9 hold TextSet. The start, stop and reset loops act only while
 * UsageTracker.bypassMode is 0. Every method swallows its exceptions, and getCounterValue then
 * returns null.
 */
package arel;

public class CounterManager implements Marker8 {
	private static void initCounters() {
		try {
			counters = new GenericCounter[10];
			counters[0] = new TimeAverage();
			counters[1] = new TimeAverage();
			counters[2] = new TimeAverage();
			counters[3] = new TimeAverage();
			counters[4] = new TimeAverageBW();
			counters[5] = new TextSet();
			counters[6] = new TextSet();
			counters[7] = new TextSet();
			counters[8] = new TextSet();
			counters[9] = new TextSet();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startCounters() {
		int m = UsageTracker.bypassMode;
		try {
			if (counters == null)
				initCounters();
			for (int i = 0; i < counters.length; i++) {
				if (m != 0)
					break;
				if (m == 0) {
					if (counters[i] instanceof GenericCounter)
						((GenericTimeCounter) counters[i]).start();
				}
				if (m != 0)
					break;
			}
		} catch (Exception e) {
		}
	}

	public static void stopCounters() {
		int m = UsageTracker.bypassMode;
		try {
			if (counters == null)
				initCounters();
			for (int i = 0; i < counters.length; i++) {
				if (m != 0)
					break;
				if (m == 0) {
					if (counters[i] instanceof GenericTimeCounter)
						((GenericTimeCounter) counters[i]).stop();
				}
				if (m != 0)
					break;
			}
		} catch (Exception e) {
		}
	}

	public static void resetCounters() {
		int m = UsageTracker.bypassMode;
		try {
			if (counters == null)
				initCounters();
			for (int i = 0; i < counters.length; i++) {
				if (m != 0)
					break;
				if (m == 0) {
					if (counters[i] instanceof GenericTimeCounter)
						((GenericTimeCounter) counters[i]).reset();
				}
				if (m != 0)
					break;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Turns the counter's value into text by concatenating it with an empty literal. The result is
	 * null when the index is invalid or any step throws. For example, index 10 fails isValidIndex
	 * because slots run 0 to 9, so the method returns null.
	 */
	public static String getCounterValue(int index) {
		String name = null;
		GenericCounter genericCnt = null;
		try {
			if (counters == null)
				initCounters();
			if (isValidIndex(index)) {

				genericCnt = counters[index];
				if (UsageTracker.bypassMode == 0) {
					if (!(genericCnt instanceof GenericCounter))
						return name;
				}
				name = genericCnt.getValue() + "";
			}
		} catch (Exception e) {
		}
		return name;
	}

	/**
	 * Hands the raw string to the selected counter's setValue. An out-of-range index is ignored
	 * without any signal to the caller.
	 */
	public static void setCounterValue(int index, String value) {
		GenericCounter c = null;
		try {
			if (counters == null)
				initCounters();
			if (isValidIndex(index)) {
				c = counters[index];
				if (UsageTracker.bypassMode == 0) {
					if (!(c instanceof GenericCounter))
						return;
				}
				c.setValue(value);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Probes the index by reading that slot and treats any exception as invalid. Negative indexes
	 * and indexes of 10 or more therefore return false.
	 */
	private static boolean isValidIndex(int index) {
		boolean returnValue = true;
		try {
			GenericCounter obj = counters[index];
		} catch (Exception e) {
			returnValue = false;
		}
		return returnValue;
	}

	/**
	 * Shared by all callers and null until the first public method call builds it.
	 */
	private static GenericCounter counters[] = null;
}
