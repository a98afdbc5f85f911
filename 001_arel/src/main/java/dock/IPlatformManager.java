package dock;

import com.apple.cocoa.application.NSMenu;
import com.apple.cocoa.application.NSWindow;

import java.util.Hashtable;

/**
 * What the dock menu delegate asks of the program: its sign-in state and status, its Windows menu,
 * reopen and terminate requests, and the event a dock menu item sends when it is chosen.
 * mStatusTable maps the title of each status item to the event it sends.
 */
public abstract class IPlatformManager {
	protected Hashtable<String, Integer> mStatusTable = null;

	public abstract int onApplicationShouldTerminate();

	public abstract void onReopenEvent();

	public abstract NSMenu windows();

	public abstract void removeWindowsMenuItem(NSWindow window);

	public abstract boolean isSignedIn();

	public abstract byte getStatus();

	public abstract boolean isSignInProcessStarted();

	public abstract void onSendDockMenuItemEvent(Integer event);
}
