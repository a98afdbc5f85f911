package arel;

/**
 * The media classes' log (part 003): log prints a line on the error stream; with audioEnabled the
 * callers print the stack trace of a failure as well.
 */
public final class MediaManager {
	public static boolean audioEnabled = false;

	private MediaManager() {
	}

	public static void log(String message) {
		System.err.println(message);
	}
}
