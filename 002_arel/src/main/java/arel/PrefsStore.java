package arel;

import java.util.prefs.Preferences;

/**
 * The start options and the count that the login page keeps of the pages it opened instead of its
 * own windows: option A (the program's first start option) sends "forgot password" to its web page,
 * option B (the second) sends "new account" to its web page; each opening is counted in the user's
 * preferences (saveCount), for as long as they can be read (isActive).
 */
public class PrefsStore {

	private static PrefsStore instance = null;

	private Preferences prefs = null;

	private PrefsStore() {
		try {
			prefs = Preferences.userNodeForPackage(PrefsStore.class);
		} catch (Exception e) {
			prefs = null;
		}
	}

	public static synchronized PrefsStore getInstance() {
		if (instance == null) {
			instance = new PrefsStore();
		}
		return instance;
	}

	public boolean isOptionA() {
		return SeeUApplication.primaryOption;
	}

	public boolean isOptionB() {
		return SeeUApplication.secondaryOption;
	}

	/** Whether the user's preferences can be read and written. */
	public boolean isActive() {
		try {
			if (prefs == null) {
				return false;
			}
			prefs.sync();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Counts one more page opened. */
	public void saveCount() {
		try {
			prefs.putInt("count", prefs.getInt("count", 0) + 1);
			prefs.flush();
		} catch (Exception e) {
		}
	}
}
