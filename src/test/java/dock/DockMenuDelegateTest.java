package dock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.apple.cocoa.application.NSMenu;
import com.apple.cocoa.application.NSMenuItem;
import com.apple.cocoa.application.NSWindow;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;

public class DockMenuDelegateTest {

	static class Manager extends IPlatformManager {
		boolean signedIn;
		boolean signInStarted;
		byte status;
		final List<Integer> events = new ArrayList<Integer>();

		public int onApplicationShouldTerminate() {
			return DockMenuDelegate.NSTerminateNow;
		}

		public void onReopenEvent() {
		}

		public NSMenu windows() {
			return null;
		}

		public void removeWindowsMenuItem(NSWindow window) {
		}

		public boolean isSignedIn() {
			return signedIn;
		}

		public byte getStatus() {
			return status;
		}

		public boolean isSignInProcessStarted() {
			return signInStarted;
		}

		public void onSendDockMenuItemEvent(Integer event) {
			events.add(event);
		}
	}

	private static String titles(NSMenu menu) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < menu.numberOfItems(); i++) {
			titles.add(menu.itemAtIndex(i).title());
		}
		return titles.toString();
	}

	private static void click(NSMenuItem item) {
		((JMenuItemDelegate) item.target()).doClick();
	}

	@Test
	public void signedInMenuHoldsStatusSubmenuAndSignOut() {
		Manager manager = new Manager();
		manager.signedIn = true;
		manager.status = DockMenuDelegate.US_AWAY;
		manager.mStatusTable = new Hashtable<String, Integer>();
		manager.mStatusTable.put("Away", 4);

		NSMenu menu = new DockMenuDelegate(manager).applicationDockMenu(null);

		assertEquals("[Change my status, Sign out]", titles(menu));
		NSMenu status = menu.itemAtIndex(0).submenu();
		assertEquals("[Online, Busy, Away, Invisible]", titles(status));
		assertFalse(((JMenuItemDelegate) status.itemAtIndex(0).target()).isSelected());
		assertTrue(((JMenuItemDelegate) status.itemAtIndex(2).target()).isSelected());
		click(status.itemAtIndex(2));
		click(menu.itemAtIndex(1));
		assertEquals("[4, 7]", manager.events.toString());
	}

	@Test
	public void signedOutMenuOffersSignInOrCancel() {
		Manager manager = new Manager();
		DockMenuDelegate delegate = new DockMenuDelegate(manager);

		NSMenu menu = delegate.applicationDockMenu(null);
		assertEquals("[Sign In]", titles(menu));
		assertFalse(menu.itemAtIndex(0).hasSubmenu());
		click(menu.itemAtIndex(0));

		manager.signInStarted = true;
		menu = delegate.applicationDockMenu(null);
		assertEquals("[Cancel]", titles(menu));
		click(menu.itemAtIndex(0));
		assertEquals("[8, 11]", manager.events.toString());
	}
}
