package arel;

import static arel.Components.item;
import static arel.Components.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Window;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The contacts menu's items for finding and inviting friends, in the started program with a user
 * signed in: each makes its page or window, whose build ends where a part of it is placed under a
 * hidden (emptied) layout name, so none holds its parts (needs a display).
 */
public class ImportMenuTest {

	@BeforeClass
	public static void start() throws Exception {
		SignedInUser.signIn();
		SeeUApplication.main(new String[0]);
	}

	/** Calls the listeners of the item whose listener has that name (the item waits for a sign-in). */
	private static void choose(String listener) throws Exception {
		JMenuItem item = item(SeeUApplication.getMainFrame().getApplicationMenuBar(), listener);
		assertNotNull(listener, item);
		SwingUtilities.invokeAndWait(() -> {
			for (ActionListener l : item.getActionListeners())
				l.actionPerformed(null);
		});
	}

	/** The page or window of that type, in the main frame or on its own, once the item's thread made it. */
	private static <T> T made(Class<T> type) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				T found = type.isInstance(w) ? type.cast(w) : find(w, type);
				if (found != null)
					return found;
			}
			Thread.sleep(50);
		}
		return null;
	}

	@Test
	public void findFriendsMakesThePageThatEndsAtItsFirstHiddenLayoutName() throws Exception {
		choose("MainFrameStartAction");
		ImportContactsTabPanel page = made(ImportContactsTabPanel.class);
		assertNotNull("the page is placed in the main frame", page);
		assertNull("its build ended before the accounts", find(page, ChooseAccountPanel.class));
	}

	@Test
	public void inviteByMessengerOpensTheWizardThatEndsBeforeItsPages() throws Exception {
		choose("MainFrameStartThreadListener");
		ImportContacts wizard = made(ImportContacts.class);
		assertNotNull("the wizard is made", wizard);
		assertNull("its build ended before its pages", find(wizard, SelectMailApplicationPanel.class));
		assertFalse(wizard.isVisible());
	}

	@Test
	public void inviteByEMailMakesTheWindowThatEndsBeforeTheAddresses() throws Exception {
		choose("InviteOwner");
		InviteFriendsWindow window = made(InviteFriendsWindow.class);
		assertNotNull("the window is made", window);
		assertNull("its build ended before the addresses", find(window, AddEmailContent.class));
	}
}
