package arel;

/**
 * Written for EntryGroup and ItemChangeListener3 (R4): the handler a group keeps, told when the
 * item it listens to changes. No class of this name is in any part, and what a change does
 * cannot be told from its users.
 */
public class ItemHandler {

	static void handleChange(ItemHandler handler) {
	}
}
