package arel;

import java.net.NetworkInterface;
import java.util.Enumeration;

import arel.registry.Registry;

/**
 * The messenger's settings (part 002): the limits on contacts, imports and invitations and the
 * addresses of the pictures and the advertisement (the values of AppConfig2 under the names these
 * callers use), the start-up options (the tip of the day, the getting-started page, the privacy
 * request), the run-time flags, and the received messages' read state kept by the Registry.
 */
public class Settings {

	public static final int UNKNOWN_OUT_LIMIT = AppConfig2.ALLOWED_UNKNOWN_OUT_LIMIT;
	public static final int ROSTER_USERS_LIMIT = AppConfig2.MAX_ROSTER_USERS;
	public static final int IMPORT_CONTACTS_LIMIT = AppConfig2.MAX_UNKNOWN_USERS;
	public static final int EMAIL_INVITATION_LIMIT = AppConfig2.MAX_EMAIL_USERS;
	public static final int MAX_EMAIL_RECIPIENTS = AppConfig2.MAX_EMAIL_USERS;
	public static int maxEmailCount = AppConfig2.MAX_EMAIL_USERS;

	public static String IMAGE_BASE_URL = AppConfig2.imageBaseUrl;
	public static String imageBaseUrl = AppConfig2.imageBaseUrl;
	public static String imageUrlPrefix = AppConfig2.imageUrlPrefix;
	public static String advertisementUrl = AppConfig2.bannerUrl;

	/** Whether the user's applications changed since the last sign-in (then they are shown, not a tip). */
	public static boolean isUserAppsChanged = false;
	/** The tip of the day comes every tipFrequency-th sign-in; it is shown where this is 1. */
	public static int tipFrequency = 1;
	/** The hardware address of this machine's first network card, or null. */
	public static String macAddress = findMacAddress();
	public static boolean gettingStartedEnabled = false;
	public static boolean privacyMustRequested = true;

	/** How the video call bar draws its left icon. */
	public static boolean useLeftIcon = false;
	public static boolean forceLeftIcon = false;

	public static boolean flag;
	public static boolean branchFlag;
	public static boolean controlFlag;
	public static boolean noReuse;
	public static boolean disabled;
	public static boolean flowGuard;

	private static Settings instance = null;
	/** The tip window shown last. */
	private static TipOfTheDayWindow tipWindow = null;
	/** Which day's tip comes next, 0 to 6. */
	private static int tipDay = 0;

	private Settings() {
	}

	public static synchronized Settings getInstance() {
		if (instance == null) {
			instance = new Settings();
		}
		return instance;
	}

	/** Whether the user may be called from a web page; no service here says otherwise. */
	public static boolean webVideoCallAllowed = true;

	public boolean isWebVideoCallAllowed() {
		return webVideoCallAllowed;
	}

	/** The received messages' listeners take the history again. */
	public void reload() {
		Registry.getRegistry().updateHistoryReceivedMessagesFromHistory();
	}

	/** Marks a received message played. */
	public void markRead(String messageId) {
		Registry.getRegistry().updateReceivedMessageHistoryItem(messageId, true, true);
	}

	/** A recorded call that could not be played back: its history item is kept in error. */
	public static void onItemFailed(RecordSession session) {
		arel.registry.RecordedFileHistoryItem item = session == null ? null : session.getHistoryItem();
		if (item != null) {
			item.setItemError(true);
			Registry.getRegistry().updateRecordedFileItem(item);
		}
	}

	/** A recorded call that could not be made into its movie (part 003's RecordingSession): its history item is kept in error. */
	public static void onItemFailed(arel.registry.RecordedFileHistoryItem item) {
		if (item != null) {
			item.setItemError(true);
			Registry.getRegistry().updateRecordedFileItem(item);
		}
	}

	/** A recorded call played back to its end is written out as its movie. */
	static void handleSession(Settings owner, RecordSession session) {
		session.submitRecording();
	}

	/** Keeps the tip window being shown (one at a time: an older one closes) and hands it back. */
	public static TipOfTheDayWindow addTipWindow(TipOfTheDayWindow window) {
		if (tipWindow != null && tipWindow != window) {
			tipWindow.setVisible(false);
		}
		tipWindow = window;
		return window;
	}

	/** The day of the tip the next tip window shows. */
	public static int getLanguageId() {
		return tipDay;
	}

	/** The next tip window shows the next day's tip. */
	public static void setLanguageId() {
		tipDay = (tipDay + 1) % 7;
	}

	private static String findMacAddress() {
		try {
			Enumeration cards = NetworkInterface.getNetworkInterfaces();
			while (cards != null && cards.hasMoreElements()) {
				NetworkInterface card = (NetworkInterface) cards.nextElement();
				byte[] address = card.isLoopback() ? null : card.getHardwareAddress();
				if (address != null && address.length > 0) {
					StringBuffer text = new StringBuffer();
					for (int i = 0; i < address.length; i++) {
						if (i > 0) {
							text.append('-');
						}
						text.append(Integer.toHexString((address[i] & 0xff) | 0x100).substring(1));
					}
					return text.toString();
				}
			}
		} catch (Exception e) {
		}
		return null;
	}
}
