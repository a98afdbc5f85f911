package arel;

/** Branch flag of the resolution menu's code: zero, the normal path. */
class BlankBase {
	public static int count;
}
