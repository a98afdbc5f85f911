package arel.ui;

import static arel.Components.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import arel.Contact;
import arel.Contact2;
import arel.ContactRegistry;
import arel.FavoritesBar;
import arel.JabberContactsList;
import arel.SeeUApplication;
import arel.ViewContacts;
import arel.ui.contact.views.UserSelection;

import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The contacts tab of the signed-in main frame: its mode switch docks the favorites bar; its search field narrows
 * the list; the View menu's three views; a contact dropped on another group's rows (needs a display).
 */
public class ContactsTabTest {

	private static SeeUMainFrame frame;
	private static ContactArea area;
	private static ViewContacts view;

	@BeforeClass
	public static void signIn() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-contacts").toString());
		SeeUApplication.main(new String[0]);
		frame = SeeUApplication.getMainFrame();
		SeeUApplication.prepareLogin();
		ContactRegistry.getInstance().onConnected();
		for (int i = 0; i < 200 && (area == null || !area.isShowing()); i++) {
			Thread.sleep(50);
			area = find(frame.getContentPane(), ContactArea.class);
		}
		assertTrue("the contacts tab shows after the sign-in", area.isShowing());
		view = SeeUMainFrame.getContactsView(frame);
	}

	private static Contact add(String name, String login, String group) throws Exception {
		Contact contact = new Contact(new Contact2(name, login + "@host", "", login));
		contact.setGroup(group, (short) -1);
		SwingUtilities.invokeAndWait(() -> view.addUser(contact));
		return contact;
	}

	/**
	 * The bar docks itself at the screen's edge; its caption and switch are laid out under hidden layout names,
	 * so it ends in its own catch before it shows, and the frame stays.
	 */
	@Test
	public void theModeSwitchDocksTheFavoritesBar() throws Exception {
		SwingUtilities.invokeAndWait(() -> find(area, ContactAreaModeSwitchButton.class).doClick());
		FavoritesBar bar = null;
		for (Window w : Window.getWindows())
			if (w instanceof FavoritesBar)
				bar = (FavoritesBar) w;
		assertEquals("docked", 148, bar.getWidth());
		assertEquals(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().height, bar.getHeight());
		assertFalse(bar.isVisible());
		assertTrue(frame.isVisible());
	}

	@Test
	public void theSearchFieldNarrowsTheList() throws Exception {
		Contact carol = add("Carol", "zed", null);
		Contact dave = add("Dave", "wu", null);
		MessengerTextField field = ContactArea.getSearchField(area);
		JabberContactsList list = view.getJabberContactsList();
		type(field, "aro");
		assertTrue(list.getRows().contains(carol));
		assertFalse(list.getRows().contains(dave));
		type(field, "");
		assertTrue(list.getRows().contains(dave));
	}

	private static void type(MessengerTextField field, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			field.setText(text);
			KeyEvent released = new KeyEvent(field, KeyEvent.KEY_RELEASED, 0L, 0, KeyEvent.VK_A, 'a');
			for (KeyListener l : field.getKeyListeners())
				l.keyReleased(released);
		});
	}

	/** The renderer sizes the contact's view for the state; it ends adding it under a hidden layout name. */
	@Test
	public void theViewMenuShowsLargeSmallAndDetailRows() throws Exception {
		Contact erin = add("Erin", "erin", null);
		JMenu menu = frame.getApplicationMenuBar().getMenu(2);
		JabberContactsList list = view.getJabberContactsList();
		int[] heights = new int[3];
		for (int i = 0; i < 3; i++) {
			final int item = i;
			SwingUtilities.invokeAndWait(() -> {
				menu.getItem(item).doClick();
				int row = list.getRows().indexOf(erin);
				list.prepareRenderer(list.getCellRenderer(row, 0), row, 0);
				heights[item] = erin.getContactView().getPreferredSize().height;
			});
		}
		assertEquals("large, small, detail", "[90, 50, 36]", Arrays.toString(heights));
	}

	/**
	 * A contact dropped on another group is taken (a move), on his own group refused; the main frame's move then
	 * looks him up by a jid built with hidden separators and finds nobody.
	 */
	@Test
	public void aContactDroppedOnAnotherGroupIsTaken() throws Exception {
		Contact fay = add("Fay", "fay", "Work");
		Contact gus = add("Gus", "gus", null);
		assertEquals("[" + DnDConstants.ACTION_MOVE + "]", drop(fay, "gus", ""));
		assertEquals("[refused]", drop(gus, "gus", ""));
	}

	private static String drop(Contact onRowOf, String id, String group) throws Exception {
		JabberContactsList list = view.getJabberContactsList();
		DropTarget target = list.getDropTarget();
		List<Object> got = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			Point at = list.getCellRect(list.getRows().indexOf(onRowOf), 0, true).getLocation();
			target.drop(new DropTargetDropEvent(target.getDropTargetContext(), at, DnDConstants.ACTION_MOVE,
					DnDConstants.ACTION_COPY_OR_MOVE) {
				public Transferable getTransferable() {
					return new UserSelection(id, group);
				}

				public void acceptDrop(int action) {
					got.add(action);
				}

				public void rejectDrop() {
					got.add("refused");
				}
			});
		});
		return got.toString();
	}
}
