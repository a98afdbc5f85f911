package arel;

/** Run-time flags of part 003's key and text classes. */
public class Constants2 {

	public static int flowFlag;
	public static int controlFlag;

}
