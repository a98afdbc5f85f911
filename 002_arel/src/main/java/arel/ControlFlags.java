package arel;

/** Flags the helper classes read on their alternative branches (unset in a normal run). */
public class ControlFlags {
	public static boolean skipChecks = false;
	public static int mode = 0;
	public static int flag = 0;
	public static int guard = 0;
}
