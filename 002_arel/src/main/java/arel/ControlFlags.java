package arel;

/** Branch flags of the code that names them ControlFlags.x: zero and false, the normal path. */
class ControlFlags {
	public static boolean skipChecks;
	public static int mode;
	public static int flag;
	public static int guard;
}
