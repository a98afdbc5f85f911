package arel;

import arel.registry.Registry;

/**
 * The user's card requests and his web video call link, as the card request (VCardRequest2) and
 * the window that sends the link (SendWebVCLinkWindow) ask for them.
 */
public class TaskScheduler {

	private static TaskScheduler instance = null;

	private TaskScheduler() {
	}

	public static synchronized TaskScheduler getInstance() {
		if (instance == null)
			instance = new TaskScheduler();
		return instance;
	}

	/**
	 * A card request ended. ContactRegistry hands each card request straight to the
	 * DownloadManager, so no other one waits to be started here.
	 */
	public void runNext() {
	}

	/** Whether the user's web video call link asks for a password (the settings page keeps it in the Registry). */
	public boolean isWebVCallLinkEnabled() {
		return Registry.getRegistry().isWebVideoCallPasswordProtected();
	}
}
