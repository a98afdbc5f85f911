/*
 * Acts as the macOS application delegate for Cocoa callbacks, passing termination and reopen
 * requests to the IPlatformManager and rebuilding the dock menu on each request. Each
 * applicationDockMenu call refills a static list of JMenuItemDelegate entries: a status submenu
 * when signed in, then one sign-in, sign-out or cancel action. buildMenu turns that list into an
 * NSMenu whose items send doClick to their delegates. setPreferenceAndAbout searches a menu tree
 * for the Apple menu and puts About and Preferences items in it. One background thread, shared
 * through static fields, takes window-update requests from a one-slot queue until shutdown clears
 * that queue.
 */
package dock;

import com.apple.cocoa.application.NSApplication;
import com.apple.cocoa.application.NSMenu;
import com.apple.cocoa.application.NSMenuItem;
import com.apple.cocoa.application.NSWindow;
import com.apple.cocoa.foundation.NSAttributedString;
import com.apple.cocoa.foundation.NSSelector;
import com.apple.eawt.ApplicationAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import os.ui.OsFrame;

public class DockMenuDelegate extends ApplicationAdapter {
	/**
	 * These match the Cocoa terminate-reply values; applicationShouldTerminate returns the
	 * platform manager's code unchanged.
	 */
	public static final int NSTerminateCancel = 0;
	public static final int NSTerminateNow = 1;
	public static final int NSTerminateLater = 2;

	/**
	 * Status codes compared with getStatus() when checking the status items; US_OFFLINE and
	 * US_INVISIBLE are both 0, so either status checks the Invisible item.
	 */
	public static final byte US_OFFLINE = 0;
	public static final byte US_BUSY = 1;
	public static final byte US_ONLINE = 2;
	public static final byte US_INVISIBLE = 0;
	public static final byte US_AWAY = 4;
	public static final byte US_UNKNOW = 5;
	public static final byte US_VCARD_CHANGED = 6;
	public static final byte US_BLOCKED = 7;

	private IPlatformManager mPlatformManager = null;
	/**
	 * Takes no arguments; every item built here sends doClick to its target, a JMenuItemDelegate.
	 */
	private static final NSSelector actionSel = new NSSelector("doClick",
			new Class[0]);
	/**
	 * Delegates of the most recently built dock menu; each build clears this list and replaces it.
	 */
	private static ArrayList _list = null;
	private static NSMenuItem myPreferenceItem = null;
	private static NSMenuItem myAboutItem = null;
	private static JMenuItemDelegate mAboutItemDelegate = null;
	private static JMenuItemDelegate mPreferenceItemDelegate = null;
	private static Thread mWindowUpdater = null;
	/**
	 * Holds at most one request, so put blocks the dock menu builder while an earlier request has
	 * not yet been taken.
	 */
	private static ArrayBlockingQueue mWindowUpdaterQueue = null;
	public static volatile boolean MUST_UPDATE = false;

	/** Creates a new instance of DockMenuDelegate */
	public DockMenuDelegate(IPlatformManager platformManager) {
		mPlatformManager = platformManager;
		// Only the first instance creates the updater; later instances share the same static
		// thread and queue.
		if (mWindowUpdater == null) {
			mWindowUpdaterQueue = new ArrayBlockingQueue(1);
			// Each queued request briefly shows an invisible frame to force a window update
			mWindowUpdater = new Thread() {
				public void run() {
					try {
						// The loop ends when shutdown() drops the queue and interrupts the thread,
						// or when the frame code throws. After that, requests are no longer
						// consumed.
						while (mWindowUpdaterQueue != null) {
							// Blocks until a request arrives; its value is never used.
							Integer update = (Integer) mWindowUpdaterQueue
									.take();
							update = null;
							System.err.println("Start update windows");
							// The frame gets a clear background, zero size and an off-screen
							// position of -1000,-1000, and is shown and hidden at once.
							OsFrame mUpdateEvent = new OsFrame() {
								public void addNotify() {
									super.addNotify();
									this.setClearBackground();
								}
							};
							mUpdateEvent.setUndecorated(true);
							mUpdateEvent.setSize(0, 0);
							mUpdateEvent.setLocation(-1000, -1000);
							mUpdateEvent.setVisible(true);
							mUpdateEvent.setVisible(false);
							mUpdateEvent = null;
						}
					} catch (Exception e) {

					}
				}
			};
			mWindowUpdater.start();
		}
	}

	public int applicationShouldTerminate(NSApplication theApplication) {
		return mPlatformManager.onApplicationShouldTerminate();
	}

	/**
	 * Any exception from onReopenEvent is swallowed; true is returned in every case.
	 */
	public boolean applicationShouldHandleReopen(
			NSApplication theApplication, boolean hasVisibleWindows) {
		try {
			mPlatformManager.onReopenEvent();
		} catch (Exception ex) {

		}
		return true;
	}

	/**
	 * Counts the items whose title starts with "sign in", then makes that many passes. Each pass
	 * re-reads the windows menu and removes the first match. With two such items, it makes two
	 * passes. Last, it removes the first item whose title equals a fixed name, ignoring case.
	 * Errors are swallowed.
	 */
	private void removeNoDockMenuWindowItems(NSMenu windows) {
		try {
			if (windows != null) {
				int signInItems = 0;
				for (int i = 0; i < windows.numberOfItems(); i++) {
					if (windows.itemAtIndex(i).title().toLowerCase()
							.startsWith("sign in")) {
						signInItems++;
					}
				}
				for (int j = 0; j < signInItems; j++) {
					// Re-read on each pass because a removal shifts the indices of the remaining
					// items.
					windows = mPlatformManager.windows();
					for (int k = 0; k < windows.numberOfItems(); k++) {
						if (windows.itemAtIndex(k).title().toLowerCase()
								.startsWith("sign in")) {
							NSWindow window = (NSWindow) windows
									.itemAtIndex(k).target();
							mPlatformManager.removeWindowsMenuItem(window);
							break;
						}
					}
				}
				windows = mPlatformManager.windows();
				for (int i = 0; i < windows.numberOfItems(); i++) {
					if (windows.itemAtIndex(i).title().toLowerCase()
							.equalsIgnoreCase("ooVoo")) {
						NSWindow window = (NSWindow) windows
								.itemAtIndex(i).target();
						mPlatformManager.removeWindowsMenuItem(window);
						return;
					}
				}
			}
		} catch (Exception e) {

		}
	}

	private NSApplication sender = null;

	/** Stops the window updater: its queue is dropped and its thread interrupted. */
	public void shutdown() {
		mWindowUpdaterQueue = null;
		if (mWindowUpdater != null) {
			mWindowUpdater.interrupt();
			mWindowUpdater = null;
		}
	}

	/**
	 * Depth-first search through submenus. In the menu titled "apple" it removes the first item
	 * and inserts About at 0, a separator at 1, Preferences with key equivalent "," at 2 and a
	 * separator at 3. Returns true once that menu is handled, and false on a null menu, no match
	 * or any exception.
	 */
	public boolean setPreferenceAndAbout(NSApplication sender,
			NSMenu menu) {
		try {
			this.sender = sender;
			if (menu != null) {
				if (menu.title().equalsIgnoreCase("apple")) {
					if (menu.itemArray() != null
							&& menu.itemArray().count() != 0) {
						menu.removeItemAtIndex(0);
					}
					myAboutItem = new NSMenuItem();
					myAboutItem.setTitle("About ooVoo");
					myAboutItem.setAction(actionSel);
					// Codes 9 and 10 are handed to the delegates that handle the clicks.
					mAboutItemDelegate = new JMenuItemDelegate(mPlatformManager, "About ooVoo",
							9, false);
					myAboutItem.setTarget(mAboutItemDelegate);
					menu.insertItemAtIndex(myAboutItem, 0);
					myPreferenceItem = new NSMenuItem();
					menu.insertItemAtIndex(myPreferenceItem.separatorItem(), 1);
					myPreferenceItem.setTitle("Preferences...");
					myPreferenceItem.setAction(actionSel);
					myPreferenceItem.setKeyEquivalent(",");
					mPreferenceItemDelegate = new JMenuItemDelegate(mPlatformManager,
							"Preferences...",
							10, false);
					myPreferenceItem.setTarget(mPreferenceItemDelegate);
					menu.insertItemAtIndex(myPreferenceItem, 2);
					menu.insertItemAtIndex(myPreferenceItem.separatorItem(), 3);
					return true;
				} else {
					for (int i = 0; i < menu.numberOfItems(); i++) {
						NSMenuItem mItem = menu.itemAtIndex(i);
						if (mItem.hasSubmenu()) {
							if (setPreferenceAndAbout(sender, mItem.submenu())) {
								return true;
							} else {
								continue;
							}
						}
					}
					return false;
				}
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Needs at least eight localized titles, indexes 0 to 7; a null or shorter array falls back to
	 * the overload with fixed English titles.
	 */
	public NSMenu applicationDockMenu(NSApplication sender,
			String[] strItemTitle, int loginState) {
		if (strItemTitle == null || strItemTitle.length < 8) {
			return applicationDockMenu(sender);
		}
		// Clearing the old list empties it for any other holder of that list before a new one is
		// made.
		if (_list != null)
			_list.clear();
		_list = null;
		_list = new ArrayList();
		try {
			mPlatformManager.windows();
			if (mPlatformManager.isSignedIn()) {
				// status menu
				JMenuItem statusOnline = new JMenuItem(strItemTitle[0]); // "Online"
				statusOnline.setSelected(mPlatformManager.getStatus() == US_ONLINE);
				JMenuItem statusBusy = new JMenuItem(strItemTitle[1]); // "Busy"
				statusBusy.setSelected(mPlatformManager.getStatus() == US_BUSY);
				JMenuItem statusAway = new JMenuItem(strItemTitle[2]); // "Away"
				statusAway.setSelected(mPlatformManager.getStatus() == US_AWAY);
				JMenuItem statusInvisible = new JMenuItem(strItemTitle[3]); // "Invisible"
				statusInvisible
						.setSelected(mPlatformManager.getStatus() == US_INVISIBLE);
				JMenu mChangeMyStatus = new JMenu(strItemTitle[4]); // "Change my status"
				mChangeMyStatus.add(statusOnline);
				mChangeMyStatus.add(statusBusy);
				mChangeMyStatus.add(statusAway);
				mChangeMyStatus.add(statusInvisible);
				_list.add(new JMenuItemDelegate(mPlatformManager, mChangeMyStatus));
			}
			//sign menu
			switch (loginState) {
				case 7:
					_list.add(new JMenuItemDelegate(mPlatformManager, strItemTitle[5],
							7, false)); // "Sign out"
					break;
				case 8:
					JMenuItemDelegate it = new JMenuItemDelegate(mPlatformManager, strItemTitle[6],
							8, false); // "Sign In"
					_list.add(it);
					break;
				case 11:
					JMenuItemDelegate itCancel = new JMenuItemDelegate(mPlatformManager, strItemTitle[7],
							11, false); // "Cancel"
					_list.add(itCancel);
					break;
			}	
		} catch (Exception ex) {
		}
		try {
			// When MUST_UPDATE is set, each dock menu request asks the updater thread to refresh
			// windows. An exception from put, such as an interrupt, is swallowed.
			if (MUST_UPDATE && mWindowUpdater != null
					&& mWindowUpdaterQueue != null) {
				mWindowUpdaterQueue.put(new Integer(1));
			}
		} catch (Exception e) {
		}
		return buildMenu(_list, null);
	}

	public NSMenu applicationDockMenu(NSApplication sender) {
		if (_list != null)
			_list.clear();
		_list = null;
		_list = new ArrayList();
		try {
			mPlatformManager.windows();
			if (mPlatformManager.isSignedIn()) {
				// status menu
				JMenuItem statusOnline = new JMenuItem("Online");
				statusOnline.setSelected(mPlatformManager.getStatus() == US_ONLINE);
				JMenuItem statusBusy = new JMenuItem("Busy");
				statusBusy.setSelected(mPlatformManager.getStatus() == US_BUSY);
				JMenuItem statusAway = new JMenuItem("Away");
				statusAway.setSelected(mPlatformManager.getStatus() == US_AWAY);
				JMenuItem statusInvisible = new JMenuItem("Invisible");
				statusInvisible
						.setSelected(mPlatformManager.getStatus() == US_INVISIBLE);
				JMenu mChangeMyStatus = new JMenu("Change my status");
				mChangeMyStatus.add(statusOnline);
				mChangeMyStatus.add(statusBusy);
				mChangeMyStatus.add(statusAway);
				mChangeMyStatus.add(statusInvisible);
				_list.add(new JMenuItemDelegate(mPlatformManager, mChangeMyStatus));
			}
			// action menu
			if (!mPlatformManager.isSignInProcessStarted()) {
				boolean isSignedIn = mPlatformManager.isSignedIn();
				_list.add(new JMenuItemDelegate(mPlatformManager, isSignedIn ? "Sign out"
						: "Sign In", isSignedIn ? 7
						: 8, false));
			} else {
				_list.add(new JMenuItemDelegate(mPlatformManager, "Cancel", 11,
						false));

			}
		} catch (Exception ex) {
		}
		try {
			if (MUST_UPDATE && mWindowUpdater != null
					&& mWindowUpdaterQueue != null) {
				mWindowUpdaterQueue.put(new Integer(1));
			}
		} catch (Exception e) {
		}
		return buildMenu(_list, null);
	}

	/**
	 * Entries that are not JMenuItemDelegate are skipped. Separators become separator items. Other
	 * entries get their text as an attributed title, doClick as the action, the delegate as the
	 * target, and state 1 or 0 from isSelected. A non-empty submenu is built recursively, titled
	 * with the entry's text, and attached to its item.
	 */
	private NSMenu buildMenu(List list, String title) {
		NSMenu dockMenu = null;
		try {
			if (title != null) {
				dockMenu = new NSMenu(title);
			} else {
				dockMenu = new NSMenu();
			}
			dockMenu.itemArray();
			for (int i = 0; i < list.size(); i++) {
				if (!(list.get(i) instanceof JMenuItemDelegate))
					continue;
				JMenuItemDelegate mi = (JMenuItemDelegate) list.get(i);
				if (mi.isSeparator()) {
					NSMenuItem nsitem = new NSMenuItem();
					nsitem = nsitem.separatorItem();
					dockMenu.addItem(nsitem);
				} else {
					NSAttributedString attributedString = new NSAttributedString(
							mi.getText());
					NSMenuItem nsitem = new NSMenuItem();
					nsitem.setAttributedTitle(attributedString);
					nsitem.setAction(actionSel);
					nsitem.setTarget(mi);
					nsitem.setState(mi.isSelected() ? 1 : 0);
					dockMenu.addItem(nsitem);
					if (mi.submenu.size() > 0) {
						NSMenu submenu = buildMenu(mi.submenu, mi.getText());
						dockMenu.setSubmenuForItem(submenu, nsitem);
					}
				}

			}
		} catch (Exception e) {
			// After an exception, the menu is returned with only the items added so far, or null
			// if the NSMenu itself failed.
			e.printStackTrace();
		}
		return dockMenu;
	}
}
