package arel;

/**
 * Mutable holder for a name, a value and an enabled flag that starts out true.
 */
class PendingEntry {
	String name = null;
	String value = null;
	boolean enabled = true;
}
