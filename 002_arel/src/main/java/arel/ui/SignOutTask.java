/*
 * Sign-out step run as a Runnable. It shows a message box whose body comes from the language
 * server's translation, then, if the user is still signed in, disables request sending, notifies
 * the upload window and logs out. Its three strings are built once in a static block by XORing
 * each character with a mask chosen by its index modulo 5. RDialog.sStateFlag, read once at the
 * start of run, gates the checks: when it is nonzero, the blank-text fallback and the signed-in
 * check are skipped and logout follows the message box directly.
 */
package arel.ui;

import arel.SeeUApplication;
import arel.ImageLoader;
import arel.ImageRegistry;
import arel.MessageBox;
import arel.RequestSender;
import arel.UploadRecordFileWindow;

class SignOutTask implements Runnable {
	final SeeUMainFrame frame;
	private static final String[] texts;

	// decode the obfuscated texts with a rotating five-char XOR key
	static {
		// texts[0] is the message box's first argument, texts[1] is the key to translate, and
		// texts[2] is the fallback body.
		String[] strings = new String[3];
		char[] chars = ""
				.toCharArray();
		for (int i = 0, length = chars.length; i < length; i++) {
			char c = chars[i];
			char mask;
			// Masks cycle by index: 0 uses '1', 1 uses '9', 2 uses form feed, 3 uses backspace,
			// and 4 uses '\016'; index 7 gives 7 % 5 = 2, so it uses form feed.
			switch (i % 5) {
			case 0: // '\0'
				mask = '1'; // '1'
				break;

			case 1: // '\001'
				mask = '9'; // '9'
				break;

			case 2: // '\002'
				mask = '\f'; // '\f'
				break;

			case 3: // '\003'
				mask = '\b'; // '\b'
				break;

			default:
				mask = '\016'; // '\016'
				break;
			}
			chars[i] = (char) (c ^ mask);
		}

		strings[0] = (new String(chars)).intern();
		chars = "".toCharArray();
		for (int j = 0, length = chars.length; j < length; j++) {
			char c = chars[j];
			char mask;
			switch (j % 5) {
			case 0: // '\0'
				mask = '1'; // '1'
				break;

			case 1: // '\001'
				mask = '9'; // '9'
				break;

			case 2: // '\002'
				mask = '\f'; // '\f'
				break;

			case 3: // '\003'
				mask = '\b'; // '\b'
				break;

			default:
				mask = '\016'; // '\016'
				break;
			}
			chars[j] = (char) (c ^ mask);
		}

		strings[1] = (new String(chars)).intern();
		chars = ""
				.toCharArray();
		for (int k = 0, length = chars.length; k < length; k++) {
			char c = chars[k];
			char mask;
			switch (k % 5) {
			case 0: // '\0'
				mask = '1'; // '1'
				break;

			case 1: // '\001'
				mask = '9'; // '9'
				break;

			case 2: // '\002'
				mask = '\f'; // '\f'
				break;

			case 3: // '\003'
				mask = '\b'; // '\b'
				break;

			default:
				mask = '\016'; // '\016'
				break;
			}
			chars[k] = (char) (c ^ mask);
		}

		strings[2] = (new String(chars)).intern();
		texts = strings;
	}

	SignOutTask(SeeUMainFrame frame1) {
		frame = frame1;
	}

	public void run() {
		// The flag is read once, and every later check compares against this snapshot.
		int i = RDialog.sStateFlag;
		try {
			boolean quit = false;
			String s = texts[0];
			String s1 = JRFrame.mLangAppServer.translate(texts[1],
					frame.getApplicationKey());
			if (i == 0) {
				if (s1 != null) {
					// A whitespace-only translation counts as empty and is replaced by the
					// fallback.
					int length = s1.trim().length();
					if (i == 0) {
						if (length == 0) {
							s1 = texts[2];
						}
					}
					MessageBox.showMessageBox(s, s1,
							ImageLoader.getInstance().getTile38Image(),
							ImageRegistry.getInstance().getIconCell0(), (short) 0);
					// Sign-in state is read after the message box call; if the user is no longer
					// signed in, run returns without logging out.
					quit = SeeUApplication.getInstance().isSignedIn();
					if (i == 0) {
						if (!quit) {
							return;
						}
						// Request sending is disabled before the upload window is notified and
						// before logout.
						RequestSender.getInstance().setEnabled(false);
						UploadRecordFileWindow.onSignOut();
					}
					SeeUApplication.getInstance().logout();
					return;
				}
				// A null translation takes the fallback text, then continues along the shared path
				// below.
				s1 = texts[2];
			}
			// Reached when the translation was null with flag 0, or whenever the flag is nonzero;
			// in the nonzero case the untranslated-null check is skipped, so s1 may still be null.
			MessageBox.showMessageBox(s, s1,
					ImageLoader.getInstance().getTile38Image(),
					ImageRegistry.getInstance().getIconCell0(), (short) 0);
			quit = SeeUApplication.getInstance().isSignedIn();
			if (i == 0) {
				if (!quit) {
					return;
				}
				RequestSender.getInstance().setEnabled(false);
				UploadRecordFileWindow.onSignOut();
			}
			SeeUApplication.getInstance().logout();
			return;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
