package arel;

/** Told the time (ms) of each record a BufferedRecordFile reads; -1 at the end. */
public interface TimeListener {
	void onTimeChanged(long time);
}
