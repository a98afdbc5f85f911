package arel;

/**
 * Flag read by the undo history of the chat edit menu ({@link ChatTextHistory}); false: the normal
 * paths.
 */
class GuardFlags {

	static boolean bypassChecks = false;
}
