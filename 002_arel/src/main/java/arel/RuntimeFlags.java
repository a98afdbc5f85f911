package arel;

/** Run-time flags the alternative branches of the code test; never set. */
public class RuntimeFlags {
	public static boolean flag;
	public static boolean skipChecks;
	public static boolean state;
	public static int mode;
	public static int controlFlag;
}
