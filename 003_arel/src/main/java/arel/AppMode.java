package arel;

/**
 * Stands in for the missing holder of the program's current mode, written from AccountThread, which hands the mode
 * to its player window (AccountInfo.setMode). Nothing sets another mode yet, so it is the first one, 0.
 */
final class AppMode {

	private static int current = 0;

	private AppMode() {
	}

	static int getCurrent() {
		return current;
	}
}
