/*
 * Answers password-authentication requests with the proxy username and password stored in
 * AppSettings. When they are missing it opens a CredentialDialog, writes whatever the dialog
 * returns back into the settings and saves them. The values are reread from the settings on every
 * request, so the fields carry them through one call only.
 */
package arel;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

class ProxyAuthenticator extends Authenticator {
	private PasswordAuthentication credentials = null;
	private AppSettings settings = null;
	private String username = null;
	private String password = null;
	private boolean promptedOnce = false;
	// decoded string constants
	private static final String[] lookupStrings;
	static {
		String[] strings = new String[2];
		char[] chars = "".toCharArray();
		int length = chars.length;

		String decoded;
		for (int i = 0; length > i; ++i) {
			char ch = chars[i];
			byte key = -1;
			switch (i % 5) {
			case 0:
				key = 77;
				break;
			case 1:
				key = 38;
				break;
			case 2:
				key = 100;
				break;
			case 3:
				key = 20;
				break;
			default:
				key = 16;
				break;
			}

			chars[i] = (char) (ch ^ key);
		}

		decoded = new String(chars);
		String first = decoded.intern();
		strings[0] = first;
		chars = "".toCharArray();
		length = chars.length;

		for (int j = 0; length > j; ++j) {
			char ch = chars[j];
			byte key = -1;
			switch (j % 5) {
			case 0:
				key = 77;
				break;
			case 1:
				key = 38;
				break;
			case 2:
				key = 100;
				break;
			case 3:
				key = 20;
				break;
			default:
				key = 16;
				break;
			}

			chars[j] = (char) (ch ^ key);
		}

		decoded = new String(chars);
		String second = decoded.intern();
		strings[1] = second;
		lookupStrings = strings;
	}

	public ProxyAuthenticator() {
		// Each time an instance is built, sets a process-wide system property whose key and value
		// are the two static strings; the property outlives this object.
		System.setProperty(lookupStrings[1], lookupStrings[0]);
	}

	protected PasswordAuthentication getPasswordAuthentication() {
		int counter = NamedThread.controlCounter;
		if (this.settings == null) {
			// The settings object is fetched on the first request and then reused.
			this.settings = AppSettings.getInstance();
		}

		this.username = this.settings.getProxyUsername();
		this.password = this.settings.getProxyPassword();
		CredentialDialog dialog;
		// asks the user again when stored credentials are missing or blank
		prompt: {
			// After the first request, blank values also count as missing. For example, a stored
			// username "  " with password "x" is returned unchanged on the first request but opens
			// the dialog on the next one.
			if (this.promptedOnce) {
				if (this.username != null && (this.username == null || this.username.trim().length() != 0)
						&& this.password != null
						&& (this.password == null || this.password.trim().length() != 0)) {
					break prompt;
				}

				dialog = new CredentialDialog("", true);
				dialog.setDialogVisible(true);
				this.username = dialog.getUsername();
				this.password = dialog.getPassword();
				this.settings.setProxyUsername(this.username);
				this.settings.setProxyPassword(this.password);
				this.settings.save();
				if (counter == 0) {
					break prompt;
				}
			}

			// On the first request, only null values open the dialog here.
			if (this.username == null || this.password == null) {
				dialog = new CredentialDialog("", true);
				dialog.setDialogVisible(true);
				this.username = dialog.getUsername();
				this.password = dialog.getPassword();
				this.settings.setProxyUsername(this.username);
				this.settings.setProxyPassword(this.password);
				this.settings.save();
			}

			this.promptedOnce = true;
		}

		// Both values must be non-null. If either is still null, the base Authenticator answer is
		// returned instead, which is null by default.
		if (this.username != null && this.password != null) {
			this.credentials = new PasswordAuthentication(this.username, this.password.toCharArray());
			return this.credentials;
		} else {
			PasswordAuthentication fallback = super.getPasswordAuthentication();
			if (Config2.controlFlag != 0) {
				++counter;
				NamedThread.controlCounter = counter;
			}
			return fallback;
		}
	}
}
