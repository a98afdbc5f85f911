package arel;

/** Branch flags of the code that names them FlowFlags.x: zero and false, the normal path. */
class FlowFlags {
	public static boolean guardFlag;
	public static int mode;
	public static int state;
}
