package arel;

/**
 * Stands in for the missing watchdog that AccountThread and SignInThread switch on and whose timer
 * OwnerActionListener22 ticks: written from those callers only. It keeps whether it is active and counts
 * the ticks it gets.
 */
class Watchdog {

	private static boolean active = false;
	private int ticks = 0;

	static void setActive(boolean value) {
		active = value;
	}

	static void onTimer(Watchdog watchdog) {
		watchdog.ticks++;
	}
}
