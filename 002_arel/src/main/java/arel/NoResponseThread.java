/*
 * Named thread that sets the call status text, sends signal 10 through CallUtils, and shows a
 * no-response message with the current profile's display name. After one second it hides the
 * messages again.
 */
package arel;

/**
 * This thread displays "no response" message to user
 */
final class NoResponseThread extends Thread {
	final String message;
	private static final String string;

	// Decodes the status text
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 118;
				break;
			case 1:
				key = 115;
				break;
			case 2:
				key = 1;
				break;
			case 3:
				key = 74;
				break;
			default:
				key = 25;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		string = new String(chars).intern();
	}
	NoResponseThread(String string, String string2) {
		super(string);
		// The message is passed both to the show call and to the hide call.
		message = string2;
	}
	@Override
	public void run() {
		try {
			VideoCallController.setStatusText(string);
			CallUtils.signal((byte)10);
			VideoCallController.messagePanelOf(VideoCallController.getInstance()).showNoResponseMessage(VideoCallController.profileOf(VideoCallController.getInstance()).getDisplayName(),message);
			// The one-second sleep is how long the message stays visible. An interrupt here lands
			// in the catch, so the hide call is skipped.
			Thread.sleep(1000);
			VideoCallController.messagePanelOf(VideoCallController.getInstance()).hideAllMessagesToUser(message);
		} catch (Exception e) {
		}
	}
}
