package arel;

/** Tells the user that a call got no response: NoResponseThread shows it on the call window. */
class MessageDispatcher3 {
	/** Branch flag of the code: false, the normal path. */
	public static boolean disabled;

	static void reportNoResponse(String name, String number) {
		new NoResponseThread(name == null ? "" : name, number).start();
	}
}
