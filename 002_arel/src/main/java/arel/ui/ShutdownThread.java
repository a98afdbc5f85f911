/*
 * Shuts the application down through its singleton on a thread of its own, then prints a fixed
 * message to standard error.
 */
package arel.ui;

import arel.SeeUApplication;

class ShutdownThread extends Thread {
	final SeeUMainFrame frame;
	/**
	 * Built once in the static initializer, so every instance prints the same interned text.
	 */
	private static final String message;

	ShutdownThread(SeeUMainFrame paramSeeUMainFrame)
	{
		frame = paramSeeUMainFrame;
	}

	@Override
	public void run()
	{
		SeeUApplication.getInstance().shutdown();
		System.err.println(message);
	}

	static
	{
		// Decodes the message with a repeating five-value XOR key
		char[] chars = ""
                .toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			// The key cycles with the character index, so index 7 gives remainder 2 and uses key
			// 7.
			switch (i % 5)
			{
			case 0:
				key = 62;
				break;
			case 1:
				key = 84;
				break;
			case 2:
				key = 7;
				break;
			case 3:
				key = 84;
				break;
			default:
				key = 9;
				break;
			}

			chars[i] = (char) (chars[i] ^ key);
		}

		message = new String(chars).intern();
	}
}
