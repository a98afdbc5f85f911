package arel;

import arel.ui.MessengerPopupMenu;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * The menus of the contact lists and what they do: the pop-up menu of a contact (or of several
 * selected contacts), the default action of a contact (a double click, Enter), and the pop-up menu
 * of a roster's views and sort orders. Each contact action goes to the registered
 * {@link ContactActionCallback}s (the main frame's listener carries them out).
 */
public class ActionHandler {

	public static boolean disabled = false;
	public static boolean enabled = false;
	public static boolean flag = false;
	public static boolean branchFlag = false;
	public static boolean skipChecks = false;
	public static boolean bypass = false;
	public static boolean bypassChecks = false;
	public static boolean flowFlag = false;
	public static boolean guardFlag = false;
	public static boolean altFlow = false;
	public static boolean fallbackMode = false;
	public static boolean sortFallback = false;
	public static boolean forceOn = false;

	private static ActionHandler sInstance = null;

	private final ArrayList mListeners = new ArrayList();

	/** The contacts the open contact menu is about. */
	private ContactsArray mMenuContacts = null;

	/** The kind of list the open contact menu was opened in. */
	private short mMenuRosterType = 0;

	/** The pop-up menu shown last; it closes when a window moves, gets the focus or changes state. */
	private MessengerPopupMenu mOpenMenu = null;

	private ActionHandler() {
	}

	public static synchronized ActionHandler getInstance() {
		if (sInstance == null) {
			sInstance = new ActionHandler();
		}
		return sInstance;
	}

	public void addContactActionListener(ContactActionCallback listener) {
		if (listener != null && !mListeners.contains(listener)) {
			mListeners.add(listener);
		}
	}

	public void removeContactActionListener(ContactActionCallback listener) {
		mListeners.remove(listener);
	}

	private ContactActionCallback[] listeners() {
		return (ContactActionCallback[]) mListeners.toArray(new ContactActionCallback[mListeners.size()]);
	}

	// ------------------------------------------------------------------ default action

	/** A contact was double-clicked (or Enter pressed on it): a video call with him. */
	public void performDefaultAction(ContactView view, short rosterType) {
		if (view == null || view.getContact() == null) {
			return;
		}
		ContactsArray contacts = new ContactsArray();
		contacts.addContact(view.getContact());
		ContactActionCallback[] all = listeners();
		for (int i = 0; i < all.length; i++) {
			all[i].onGroupChanged(contacts, (short) 0);
		}
	}

	public void fireDefault(ContactView view, short rosterType) {
		performDefaultAction(view, rosterType);
	}

	// ------------------------------------------------------------------ contact menu

	/** The menu of one contact, shown at the point of the component. */
	public void showPopupMenu(ContactView view, short rosterType, JComponent component, Point point, Point mouse) {
		if (view != null) {
			showPopupMenu(view.getContact(), rosterType, component, point);
		}
	}

	public void showPopupMenu(Contact contact, short rosterType, JComponent component, Point point) {
		if (contact == null || contact.getContact() == null) {
			return;
		}
		ContactsArray contacts = new ContactsArray();
		contacts.addContact(contact);
		show(contacts, rosterType, component, point);
	}

	/** The menu of several users (of a message, of a history entry). */
	public void showPopupMenu(Contact2[] users, short rosterType, JComponent component, Point point) {
		if (users == null) {
			return;
		}
		ContactsArray contacts = new ContactsArray();
		for (int i = 0; i < users.length; i++) {
			if (users[i] != null) {
				contacts.addContact(new Contact(users[i], true));
			}
		}
		showContactsPopupMenu(contacts, rosterType, component, point, point);
	}

	/** The menu of the user himself (his own picture), shown at the point of his area. */
	public void showMenu(JComponent component, Contact self, Point point) {
		MessengerPopupMenu menu = createOwnMenu();
		if (component != null && component.isShowing()) {
			mOpenMenu = menu;
			menu.show(component, point.x, point.y);
		}
	}

	public void showPopupMenu(JComponent component, Contact self, Point point) {
		showMenu(component, self, point);
	}

	/** A new picture of the user: from a file, or from the camera. */
	MessengerPopupMenu createOwnMenu() {
		MessengerPopupMenu menu = MenuManager.createPopupMenu(this, 1);
		Hashtable items = new Hashtable();
		JMenuItem fromFile = menu.add("", "");
		fromFile.addActionListener(new OwnPictureListener(true));
		items.put("" + PICTURE_FROM_FILE, fromFile);
		JMenuItem fromCamera = menu.add("", "");
		fromCamera.addActionListener(new OwnPictureListener(false));
		items.put("" + PICTURE_FROM_CAMERA, fromCamera);
		menu.setSourceObject(items);
		return menu;
	}

	static final int PICTURE_FROM_FILE = 15;
	static final int PICTURE_FROM_CAMERA = 16;

	class OwnPictureListener implements ActionListener {
		private final boolean fromFile;

		OwnPictureListener(boolean fromFile) {
			this.fromFile = fromFile;
		}

		public void actionPerformed(ActionEvent e) {
			ContactActionCallback[] all = listeners();
			for (int i = 0; i < all.length; i++) {
				if (fromFile) {
					all[i].onRefresh();
				} else {
					all[i].onClear();
				}
			}
		}
	}

	public void showContactMenu(Contact contact, short rosterType, JComponent component, Point point) {
		showPopupMenu(contact, rosterType, component, point);
	}

	/** The menu of several selected contacts. */
	public void showContactsPopupMenu(ContactsArray contacts, short rosterType, JComponent component, Point point,
			Point mouse) {
		if (contacts == null || contacts.isEmpty()) {
			return;
		}
		show(contacts, rosterType, component, point);
	}

	private void show(ContactsArray contacts, short rosterType, JComponent component, Point point) {
		MessengerPopupMenu menu = createContactMenu(contacts, rosterType);
		if (component != null && component.isShowing()) {
			mOpenMenu = menu;
			menu.show(component, point.x, point.y);
		}
	}

	/** The menu of a contact that a button shows (the favorites bar's menu button). */
	public void showContactMenu(JComponent component, Contact contact, Point point) {
		showPopupMenu(contact, (short) 0, component, point);
	}

	/** A window moved, got the focus or changed state, or a menu of the menu bar opened: the open pop-up menu closes. */
	private void closeOpenMenu() {
		MessengerPopupMenu menu = mOpenMenu;
		mOpenMenu = null;
		if (menu != null && menu.isVisible()) {
			menu.setVisible(false);
		}
	}

	public static void onFrameMoved() {
		getInstance().closeOpenMenu();
	}

	public static void onFrameFocusGained() {
		getInstance().closeOpenMenu();
	}

	public static void handleWindowStateChange() {
		getInstance().closeOpenMenu();
	}

	public static void updateMenuItems() {
		getInstance().closeOpenMenu();
	}

	/** The items of the contact menu: every item carries out its action through handleClick. */
	MessengerPopupMenu createContactMenu(ContactsArray contacts, short rosterType) {
		mMenuContacts = contacts;
		mMenuRosterType = rosterType;
		MessengerPopupMenu menu = MenuManager.createPopupMenu(this, 23);
		Hashtable items = new Hashtable();
		int[] actions;
		if (contacts.size() > 1) {
			actions = new int[] { VIDEO_CALL, SEND_CONTACT_LIST, SEND_WEB_LINK, RESEND_INVITATION };
		} else if (contacts.getContact(0).getContact().isInvite()) {
			actions = new int[] { RESEND_INVITATION, SEND_WEB_LINK, REMOVE };
		} else {
			actions = new int[] { START_CHAT, VIDEO_CALL, SEND_FILES, SEND_CONTACT_LIST, SEND_WEB_LINK, CHAT_HISTORY,
					VIEW_CARD, RENAME, REQUEST_STATUS,
					contacts.getContact(0).getContact().isBlocked() ? UNBLOCK : BLOCK,
					REPLACE_PICTURE, RESTORE_PICTURE, REMOVE };
		}
		for (int i = 0; i < actions.length; i++) {
			JMenuItem item = menu.add("", "");
			item.setActionCommand("" + actions[i]);
			// a button tells its listeners last-added first: the command is known before handleClick
			item.addActionListener(new ContactActionListener(this));
			item.addActionListener(new CommandRecorder());
			items.put(item.getActionCommand(), item);
		}
		menu.setSourceObject(items);
		return menu;
	}

	static final int START_CHAT = 0;
	static final int VIDEO_CALL = 1;
	static final int SEND_FILES = 2;
	static final int SEND_CONTACT_LIST = 3;
	static final int SEND_WEB_LINK = 4;
	static final int CHAT_HISTORY = 5;
	static final int VIEW_CARD = 6;
	static final int RENAME = 7;
	static final int REQUEST_STATUS = 8;
	static final int BLOCK = 9;
	static final int UNBLOCK = 10;
	static final int REPLACE_PICTURE = 11;
	static final int RESTORE_PICTURE = 12;
	static final int REMOVE = 13;
	static final int RESEND_INVITATION = 14;

	/** An item of the contact menu was chosen (ContactActionListener). */
	static void handleClick(ActionHandler handler) {
		handler.onMenuAction(handler.mLastCommand);
	}

	private int mLastCommand = -1;

	/** Which item the menu's listener is about to report. */
	void setLastCommand(ActionEvent event) {
		try {
			mLastCommand = Integer.parseInt(event.getActionCommand());
		} catch (Exception e) {
			mLastCommand = -1;
		}
	}

	/** Carries out the contact menu's action on the contacts it was opened for. */
	void onMenuAction(int action) {
		ContactsArray contacts = mMenuContacts;
		if (contacts == null || contacts.isEmpty()) {
			return;
		}
		Contact contact = contacts.getContact(0);
		boolean many = contacts.size() > 1;
		ContactActionCallback[] all = listeners();
		for (int i = 0; i < all.length; i++) {
			ContactActionCallback l = all[i];
			switch (action) {
			case START_CHAT:
				l.onContactOnline(contact);
				break;
			case VIDEO_CALL:
				l.onGroupChanged(contacts, (short) 0);
				break;
			case SEND_FILES:
				l.onContactOffline(contact);
				break;
			case SEND_CONTACT_LIST:
				if (many) {
					l.onGroupUpdated(contacts);
				} else {
					l.onContactMoved(contact);
				}
				break;
			case SEND_WEB_LINK:
				if (many) {
					l.onGroupMerged(contacts);
				} else {
					l.onContactJoined(contact);
				}
				break;
			case CHAT_HISTORY:
				l.onContactDisconnected(contact);
				break;
			case VIEW_CARD:
				l.onContactAddedWithStatus(contact, mMenuRosterType);
				break;
			case RENAME:
				l.onContactRemoved(contact);
				break;
			case REQUEST_STATUS:
				l.onContactBlocked(contact);
				break;
			case BLOCK:
				l.onContactStatusChanged(contact, (short) 1);
				break;
			case UNBLOCK:
				l.onContactUpdated(contact);
				break;
			case REPLACE_PICTURE:
				l.onContactAdded(contact);
				break;
			case RESTORE_PICTURE:
				l.onContactDeleted(contact);
				break;
			case REMOVE:
				l.onContactSelected(contact);
				break;
			case RESEND_INVITATION:
				if (many) {
					l.onGroupSplit(contacts);
				} else {
					l.onContactKicked(contact);
				}
				break;
			default:
				break;
			}
		}
	}

	// ------------------------------------------------------------------ roster menus

	/**
	 * The menu of a list's views, sort orders and options, for a window that shows a roster
	 * (a {@link ContactViewListener}); its items are kept in a table, the menu's source object.
	 */
	public MessengerPopupMenu createRosterPopupMenu(ContactViewListener owner, short rosterType) {
		MessengerPopupMenu menu = MenuManager.createPopupMenu(this, 11);
		Hashtable items = new Hashtable();
		JMenuItem item = menu.add("", "");
		item.addActionListener(new ViewStateListener(this, owner));
		items.put(item.getText(), item);
		item = menu.add("", "");
		item.addActionListener(new ViewSwitchActionListener(this, owner));
		items.put(item.getText(), item);
		item = menu.add("", "");
		item.addActionListener(new ViewSwitchActionListener2(this, owner));
		items.put(item.getText(), item);
		menu.addSeparator();
		item = menu.add("", "");
		item.addActionListener(new SortActionListener(this, owner));
		items.put(item.getText(), item);
		item = menu.add("", "");
		item.addActionListener(new SortActionListener2(this, owner));
		items.put(item.getText(), item);
		item = menu.add("", "");
		item.addActionListener(new SortActionListener3(this, owner));
		items.put(item.getText(), item);
		menu.addSeparator();
		item = menu.add("", "");
		item.addActionListener(new MenuItemToggleListener2(this, item, owner));
		items.put(item.getText(), item);
		menu.setSourceObject(items);
		return menu;
	}

	/** The menu of a roster list's own views, sort orders and options. */
	public MessengerPopupMenu createListPopupMenu(JabberContactsList list) {
		MessengerPopupMenu menu = MenuManager.createPopupMenu(this, 68);
		menu.add("", "").addActionListener(new JabberContactsViewListener(this, list));
		menu.add("", "").addActionListener(new JabberViewStateListener(this, list));
		menu.add("", "").addActionListener(new ChangeViewStateActionListener(this, list));
		menu.addSeparator();
		menu.add("", "").addActionListener(new JabberContactsSortListener(this, list));
		menu.add("", "").addActionListener(new ListSortListener(list, (short) 1));
		menu.add("", "").addActionListener(new JabberSortActionListener(this, list));
		menu.addSeparator();
		JMenuItem frequent = menu.add("", "");
		frequent.addActionListener(new FrequentlyCalledListener(this, frequent, list));
		JMenuItem hide = menu.add("", "");
		hide.addActionListener(new MenuItemToggleListener(this, hide, list));
		return menu;
	}

	/** Notes which item of the contact menu was chosen. */
	class CommandRecorder implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			setLastCommand(e);
		}
	}

	/** Sorts a roster list. */
	static class ListSortListener implements ActionListener {
		private final JabberContactsList list;
		private final short sortType;

		ListSortListener(JabberContactsList list, short sortType) {
			this.list = list;
			this.sortType = sortType;
		}

		public void actionPerformed(ActionEvent e) {
			list.changeSortType(sortType);
		}
	}
}
