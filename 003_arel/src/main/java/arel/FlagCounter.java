package arel;

/**
 * The flow counter that 003's Matrix3 reads and counts up; 0 takes the normal path.
 */
public class FlagCounter {
	public static int count = 0;
}
