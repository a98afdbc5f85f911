package arel;

/**
 * Stand-in for the host's login-items service that DockIconController keeps up to date (whether
 * the program starts when the user logs in, and from which path). This machine has no such
 * service: isAvailable() answers false, so the controller drops its notifier; update() only keeps
 * what it was told.
 */
public class Notifier {

	private boolean startAtLogin = false;
	private String appPath = null;
	private Exception lastError = null;

	public boolean isAvailable() {
		return false;
	}

	public void update(boolean startAtLogin, String appPath) {
		this.startAtLogin = startAtLogin;
		this.appPath = appPath;
	}

	/** The error of the last update; none here. */
	public Exception getLastError() {
		return lastError;
	}
}
