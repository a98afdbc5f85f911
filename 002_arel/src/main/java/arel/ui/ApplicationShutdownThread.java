/*
 * Runs as a thread that first asks the application singleton to shut down and then prints a fixed
 * message to standard error. The frame it is given is only stored.
 */
package arel.ui;

import arel.SeeUApplication;

class ApplicationShutdownThread extends Thread {

    final SeeUMainFrame frame;

    private static final String message;

    static {
        // Builds the message once, when the class loads, by XORing each character with one of five
        // keys picked by its index modulo 5, then interning the result.
        char chars[] = "".toCharArray();
        for(int i = 0; i < chars.length; i++)
        {
            switch(i % 5)
            {
                case 0:
                    chars[i] ^= 0x3c;
                    break;

                case 1:
                    chars[i] ^= 0x37;
                    break;

                case 2:
                    chars[i] ^= 0x36;
                    break;

                case 3:
                    chars[i] ^= 0x4d;
                    break;

                default:
                    chars[i] ^= 0x17;
                    break;
            }
        }
        message = (new String(chars)).intern();
    }

    ApplicationShutdownThread(SeeUMainFrame frame)
    {
        this.frame = frame;
    }

	public void run() {
		// Shutdown comes first, so the message is printed only if shutdown() returns without
		// throwing.
		SeeUApplication.getInstance().shutdown();
		System.err.println(message);
	}
}
