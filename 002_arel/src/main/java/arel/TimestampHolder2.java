/*
 * Mutable holder for a long timestamp, -1 until it is set.
 */
package arel;

public class TimestampHolder2 {
	public long timestamp = -1;

	public TimestampHolder2() {
		super();
	}
}
