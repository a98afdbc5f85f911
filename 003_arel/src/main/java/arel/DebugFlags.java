package arel;

/** Run-time flags of part 003's file and media classes. */
public class DebugFlags {

	public static int level;
	public static boolean debug;
	public static boolean enabled;

}
