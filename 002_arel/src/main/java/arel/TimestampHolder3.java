/*
 * A mutable holder for one long timestamp, which starts at zero.
 */
package arel;

class TimestampHolder3
{
	public long timestamp = 0;
}
