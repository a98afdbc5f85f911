package arel;

public class Counter {

	public long timestamp = 0;

	public short count = 0;

}
