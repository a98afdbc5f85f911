/*
 * Holds a timestamp and a short count per instance, plus a class-wide total.
 */
package arel;

public class Counter {

	public long timestamp = 0;

	public short count = 0;

	static int total = 0;

}
