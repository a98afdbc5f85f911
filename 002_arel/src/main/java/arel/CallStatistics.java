package arel;

import java.util.ArrayList;

/** The phone calls of this session: the number called, the minutes used and whether they were paid. */
class CallStatistics {
	/** One phone call. */
	static final class Entry {
		final String from;
		final String to;
		final double minutes;
		final double billedMinutes;
		final boolean paid;

		Entry(String from, String to, double minutes, double billedMinutes, boolean paid) {
			this.from = from;
			this.to = to;
			this.minutes = minutes;
			this.billedMinutes = billedMinutes;
			this.paid = paid;
		}
	}

	private static final CallStatistics instance = new CallStatistics();

	private final ArrayList<Entry> entries = new ArrayList<Entry>();

	static CallStatistics getInstance() {
		return instance;
	}

	synchronized void record(String from, String to, double minutes, double billedMinutes, boolean paid) {
		entries.add(new Entry(from, to, minutes, billedMinutes, paid));
	}

	synchronized double getPaidMinutes() {
		double total = 0;
		for (int i = 0; i < entries.size(); i++) {
			if (entries.get(i).paid) {
				total += entries.get(i).billedMinutes;
			}
		}
		return total;
	}

	synchronized int getCallCount() {
		return entries.size();
	}
}
