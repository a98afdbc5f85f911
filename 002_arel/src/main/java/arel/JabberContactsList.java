package arel;

import arel.ui.JRScrollPane;
import arel.ui.SeeUMainFrame;
import arel.ui.contact.views.DnDUserData;
import arel.ui.contact.views.UserSelection;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * The roster as a contact list: the contacts of a {@link ViewContacts} under the captions of their
 * groups, one row a caption ({@link ContactListGroup}) or a contact ({@link Contact}), both drawn by
 * {@link ContactsGroupRenderer}.
 * <p>
 * View states (ViewContacts): 0 small icons, 1 large icons, 2 detail. Sort types (the three sort
 * items of the view menu): 0 by display name, 1 by status (the online first), 2 by login name.
 * A search shows the contacts whose display or login name holds the searched text. A favorites
 * view shows the starred contacts only. E-mail contacts stand in groups named after the mailbox
 * they were imported from. Files dropped on a contact open the send-files panel; a contact dropped
 * on another group is moved there.
 */
public class JabberContactsList extends JTable implements DragGestureListener {

	/** Picture of a contact without one. */
	public static Image mNoUserImage = ImageResources.loadImage(ImageResources.DEFAULT_USER_ICON);

	/** Picture of an e-mail contact. */
	public static Image mEmailContactImage = ImageResources.loadImage(ImageResources.EMAIL_ICON);

	/** Every list made, by the text of its hash code. */
	private static final Hashtable sContactListHash = new Hashtable();

	/** Names of the groups that hold e-mail contacts. */
	private static final HashSet sEmailServerNames = new HashSet();

	private static final Cursor mHandCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

	/** The scroll pane the list is shown in. */
	public JRScrollPane contactsPanels = null;

	private ViewContacts mView = null;
	private final ArrayList mContacts = new ArrayList();
	private final ArrayList mGroups = new ArrayList();
	private final ArrayList mRows = new ArrayList();
	private final RowModel mModel = new RowModel();
	private final TableCellRenderer mRenderer = new ContactsGroupRenderer();

	private byte mViewState = 0;
	private short mSortType = 0;
	private boolean mSearching = false;
	private String mSearchText = null;
	private boolean mShowFrequentlyCalled = false;
	private boolean mHideActionButtons = false;
	private boolean mFavoritesView = false;
	private boolean mOutOfRosterView = false;
	private short mRosterViewId = 0;
	private boolean mAddList = false;
	private boolean mInFocusList = false;

	private long mLastMoveTime = 0L;
	private long mLastScrollTime = 0L;
	private Integer mLastWidth = null;
	private Integer mLastHeight = null;

	private ContactView mOveredView = null;
	private ContactView mSelectedView = null;
	private ArrayList mSelectedViews = null;

	private SendFilesPanel mSendFilesPanel = null;
	private DefaultActionCallback mDefaultActionListener = null;
	private ContactListUpdateListener mUpdateListener = null;
	private JabberContactsKeyDispatcher mKeyDispatcher = null;

	public JabberContactsList() {
		try {
			setModel(mModel);
			tableHeader = null;
			cellEditor = null;
			setBackground(Color.BLACK);
			setShowGrid(false);
			setRowHeight(50);
			addMouseListener(new ListMouseHandler(this));
			addMouseMotionListener(new ContactsListMouseMotionListener(this));
			addMouseWheelListener(new JabberContactsWheelListener(this));
			addComponentListener(new ContactsListResizeListener(this));
			addFocusListener(new ContactsListFocusListener(this));
			mKeyDispatcher = new JabberContactsKeyDispatcher(this);
			KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(mKeyDispatcher);
			DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
			new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE, new ListDropHandler(), true, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sContactListHash.put("" + hashCode(), this);
	}

	// ------------------------------------------------------------------ the lists made

	public static Object removeFromContactListHash(String key) {
		return sContactListHash.remove(key);
	}

	public static void contactListHashSizeDump() {
		System.out.println(sContactListHash.size());
	}

	/** Another window took the focus: no list takes the keys any more. */
	public static void resetFocusInHashList() {
		Enumeration lists = sContactListHash.elements();
		while (lists.hasMoreElements()) {
			((JabberContactsList) lists.nextElement()).setInFocusList(false);
		}
	}

	public static boolean isEmailServerName(String groupName) {
		synchronized (sEmailServerNames) {
			return groupName != null && sEmailServerNames.contains(groupName);
		}
	}

	// ------------------------------------------------------------------ set up

	public void setView(ViewContacts view) {
		mView = view;
	}

	public void setScrollBarController(JRScrollPane scrollPane) {
		contactsPanels = scrollPane;
		if (scrollPane != null) {
			scrollPane.getVerticalScrollBar().addAdjustmentListener(new JabberContactsScrollListener(this));
		}
	}

	public void setDefaultActionListener(DefaultActionCallback listener) {
		mDefaultActionListener = listener;
	}

	public void destroyDefaultActionListener() {
		mDefaultActionListener = null;
	}

	public void setContactListUpdateListener(ContactListUpdateListener listener) {
		mUpdateListener = listener;
	}

	public void removeContactListUpdateListener() {
		mUpdateListener = null;
	}

	public void setFavoritesView(boolean favoritesView) {
		mFavoritesView = favoritesView;
		rebuild();
	}

	public void setRosterView(boolean outOfRosterView, short rosterViewId) {
		mOutOfRosterView = outOfRosterView;
		mRosterViewId = rosterViewId;
	}

	public void setInFocusList(boolean inFocus) {
		mInFocusList = inFocus;
	}

	/** The view state, sort type and frequently-called choice of an add list, shown at once. */
	public void updateAddListValues(byte itemState, short sortType, boolean showFrequentlyCalled,
			boolean addList, boolean refresh) {
		mAddList = addList;
		mShowFrequentlyCalled = showFrequentlyCalled;
		mSortType = sortType;
		setViewState(itemState);
		if (refresh) {
			rebuild();
		}
	}

	// ------------------------------------------------------------------ views, sort, search

	public void changeViewState(byte state) {
		setViewState(state);
		rebuild();
	}

	private void setViewState(byte state) {
		mViewState = state;
		for (int i = 0; i < mContacts.size(); i++) {
			Contact contact = (Contact) mContacts.get(i);
			if (contact.getContactView() != null) {
				contact.getContactView().setCurrentState(state);
			}
			// the renderer is made again in the new state
			contact.setGroupRenderer(null);
		}
	}

	public byte getViewState() {
		return mViewState;
	}

	public void changeSortType(short sortType) {
		mSortType = sortType;
		rebuild();
	}

	public short getSortType() {
		return mSortType;
	}

	public void showFrequentlyCalled(boolean show) {
		mShowFrequentlyCalled = show;
		rebuild();
	}

	public void hideActionButtons(boolean hide) {
		mHideActionButtons = hide;
		repaint();
	}

	public void searchStarted() {
		mSearching = true;
		mSearchText = null;
	}

	public void search(String text) {
		mSearching = true;
		mSearchText = text;
		rebuild();
	}

	public void searchEnded() {
		mSearching = false;
		mSearchText = null;
		rebuild();
	}

	/** Every group is shown open. */
	public void openOnlineGroups() {
		rebuild();
	}

	// ------------------------------------------------------------------ contacts in and out

	public void onIncommingUser(Contact contact) {
		if (contact == null || contact.getContact() == null) {
			return;
		}
		removeItem(contact.getContact().getUserId(), null);
		if (contact.getContactView() != null) {
			contact.getContactView().setCurrentState(mViewState);
		}
		contact.setGroupRenderer(null);
		mContacts.add(contact);
		rebuild();
	}

	/** An e-mail contact: it stands in the group of the mailbox it came from. */
	public void onIncommingEmailContact(Contact contact) {
		InviteContactsGroupUser user = contact == null || contact.getContact() == null ? null
				: contact.getContact().getInviteUser();
		if (user == null) {
			return;
		}
		onEmailContactRemoved(user.parentMail(), user.email());
		synchronized (sEmailServerNames) {
			sEmailServerNames.add(user.parentMail());
		}
		contact.setGroup(user.parentMail(), (short) -1);
		if (contact.getContactView() != null) {
			contact.getContactView().setCurrentState(mViewState);
		}
		contact.setGroupRenderer(null);
		mContacts.add(contact);
		rebuild();
	}

	/** Takes out the contacts kept under the key (the id of their user). */
	public void onUserRemoved(String key) {
		if (removeItem(null, key)) {
			rebuild();
		}
	}

	public Contact onEmailContactRemoved(String groupName, String email) {
		Contact found = findEmailContact(groupName, email);
		if (found != null) {
			mContacts.remove(found);
			dropSelection(found);
			rebuild();
		}
		return found;
	}

	public Contact findEmailContact(String groupName, String email) {
		for (int i = 0; i < mContacts.size(); i++) {
			Contact contact = (Contact) mContacts.get(i);
			InviteContactsGroupUser user = contact.getContact().getInviteUser();
			if (user != null && user.email() != null && user.email().equalsIgnoreCase(email)
					&& (groupName == null || groupName.equals(user.parentMail()))) {
				return contact;
			}
		}
		return null;
	}

	private boolean removeItem(String userId, String id) {
		boolean removed = false;
		for (int i = mContacts.size() - 1; i >= 0; i--) {
			Contact contact = (Contact) mContacts.get(i);
			Contact2 user = contact.getContact();
			if (user.isInvite()) {
				continue;
			}
			if ((userId != null && userId.equalsIgnoreCase(user.getUserId())) || (id != null && id.equals(user.getId()))) {
				mContacts.remove(i);
				dropSelection(contact);
				removed = true;
			}
		}
		return removed;
	}

	/** The status or card of the user changed: his view is drawn again and his place found again. */
	public void priorityChanged(String jid) {
		Contact contact = findUser(jid);
		if (contact == null) {
			return;
		}
		contact.refreshDisplayText();
		if (contact.getContactView() != null) {
			contact.getContactView().updateUserView();
		}
		rebuild();
	}

	private Contact findUser(String jid) {
		if (jid == null) {
			return null;
		}
		for (int i = 0; i < mContacts.size(); i++) {
			Contact contact = (Contact) mContacts.get(i);
			Contact2 user = contact.getContact();
			if (jid.equalsIgnoreCase(user.getJid()) || jid.equalsIgnoreCase(user.getUserId())) {
				return contact;
			}
		}
		return null;
	}

	public void clear() {
		mContacts.clear();
		mSelectedView = null;
		mSelectedViews = null;
		mOveredView = null;
		rebuild();
	}

	public void destroy() {
		clear();
		if (mKeyDispatcher != null) {
			KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(mKeyDispatcher);
			mKeyDispatcher = null;
		}
		mView = null;
		mUpdateListener = null;
		contactsPanels = null;
	}

	// ------------------------------------------------------------------ counts and lookups

	/** The contacts of a group, in the order shown; null when there is no such group. */
	public Contact[] getUserInGroup(String groupName) {
		ContactListGroup group = findGroup(groupName);
		if (group == null) {
			return null;
		}
		ArrayList found = new ArrayList();
		boolean in = false;
		for (int i = 0; i < mRows.size(); i++) {
			Object row = mRows.get(i);
			if (row instanceof ContactListGroup) {
				in = row == group;
			} else if (in) {
				found.add(row);
			}
		}
		return (Contact[]) found.toArray(new Contact[found.size()]);
	}

	private ContactListGroup findGroup(String groupName) {
		for (int i = 0; i < mGroups.size(); i++) {
			ContactListGroup group = (ContactListGroup) mGroups.get(i);
			if (group.getName().equals(groupName)) {
				return group;
			}
		}
		return null;
	}

	public int getUsersCount() {
		int count = 0;
		for (int i = 0; i < mContacts.size(); i++) {
			if (!((Contact) mContacts.get(i)).getContact().isInvite()) {
				count++;
			}
		}
		return count;
	}

	public int getRosterEmailUsersCount() {
		return mContacts.size() - getUsersCount();
	}

	/** The roster users, leaving out the unknown ones (users from outside the roster). */
	public int getUsersWithoutUnknownCount() {
		int count = 0;
		for (int i = 0; i < mContacts.size(); i++) {
			Contact2 user = ((Contact) mContacts.get(i)).getContact();
			if (!user.isInvite() && !user.isExternal()) {
				count++;
			}
		}
		return count;
	}

	public ContactsArray getAllContacts() {
		ContactsArray all = new ContactsArray();
		for (int i = 0; i < mRows.size(); i++) {
			if (mRows.get(i) instanceof Contact) {
				all.addContact((Contact) mRows.get(i));
			}
		}
		return all;
	}

	public ContactsArray getSelectedUsers() {
		ContactsArray selected = new ContactsArray();
		if (mSelectedViews != null) {
			for (int i = 0; i < mSelectedViews.size(); i++) {
				selected.addContact(((ContactView) mSelectedViews.get(i)).getContact());
			}
		} else if (mSelectedView != null) {
			selected.addContact(mSelectedView.getContact());
		}
		return selected;
	}

	// ------------------------------------------------------------------ rows

	/** Lays out the rows again: the groups in name order, each with its contacts in the sort order. */
	private void rebuild() {
		mRows.clear();
		mGroups.clear();
		ArrayList shown = new ArrayList();
		for (int i = 0; i < mContacts.size(); i++) {
			Contact contact = (Contact) mContacts.get(i);
			if (isShown(contact)) {
				shown.add(contact);
			}
		}
		Collections.sort(shown, new ContactOrder(mSortType));
		ArrayList names = new ArrayList();
		for (int i = 0; i < shown.size(); i++) {
			String name = groupOf((Contact) shown.get(i));
			if (!names.contains(name)) {
				names.add(name);
			}
		}
		Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
		for (int g = 0; g < names.size(); g++) {
			String name = (String) names.get(g);
			ContactListGroup group = new ContactListGroup(name, null, (short) (isEmailServerName(name) ? 1 : 0));
			mGroups.add(group);
			mRows.add(group);
			for (int i = 0; i < shown.size(); i++) {
				Contact contact = (Contact) shown.get(i);
				if (name.equals(groupOf(contact))) {
					group.addItem(contact);
					mRows.add(contact);
				}
			}
		}
		for (int i = 0; i < mContacts.size(); i++) {
			ContactsGroupRenderer renderer = ((Contact) mContacts.get(i)).getGroupRenderer();
			if (renderer != null) {
				renderer.setRowIndex(-1);
			}
		}
		mModel.fireTableDataChanged();
		repaint();
	}

	private boolean isShown(Contact contact) {
		Contact2 user = contact.getContact();
		if (mFavoritesView && !user.isStarred()) {
			return false;
		}
		if (mSearching && mSearchText != null && mSearchText.trim().length() > 0) {
			String text = mSearchText.trim().toLowerCase();
			String name = user.getDisplayName();
			String login = user.getUserId();
			return (name != null && name.toLowerCase().indexOf(text) != -1)
					|| (login != null && login.toLowerCase().indexOf(text) != -1);
		}
		return true;
	}

	private static String groupOf(Contact contact) {
		return contact.getGroupKey() == null ? "" : contact.getGroupKey();
	}

	/** The rows as they are shown: groups and contacts. */
	public List getRows() {
		return Collections.unmodifiableList(mRows);
	}

	public TableCellRenderer getCellRenderer(int row, int column) {
		return mRenderer;
	}

	/** The contact list's order of contacts for a sort type. */
	static class ContactOrder implements Comparator {
		private final short sortType;

		ContactOrder(short sortType) {
			this.sortType = sortType;
		}

		public int compare(Object o1, Object o2) {
			Contact2 c1 = ((Contact) o1).getContact();
			Contact2 c2 = ((Contact) o2).getContact();
			if (sortType == 1) {
				boolean on1 = c1.getStatus() != 0;
				boolean on2 = c2.getStatus() != 0;
				if (on1 != on2) {
					return on1 ? -1 : 1;
				}
			} else if (sortType == 2) {
				return compareText(c1.getUserId(), c2.getUserId());
			}
			return compareText(c1.getDisplayName(), c2.getDisplayName());
		}

		private static int compareText(String s1, String s2) {
			return (s1 == null ? "" : s1).compareToIgnoreCase(s2 == null ? "" : s2);
		}
	}

	class RowModel extends AbstractTableModel {
		public int getRowCount() {
			return mRows.size();
		}

		public int getColumnCount() {
			return 1;
		}

		public Object getValueAt(int row, int column) {
			return row >= 0 && row < mRows.size() ? mRows.get(row) : null;
		}
	}

	// ------------------------------------------------------------------ size and scroll

	public boolean isScrollVisible() {
		return contactsPanels != null && contactsPanels.getVerticalScrollBar().isVisible();
	}

	public void updateScrollBar() {
		if (contactsPanels != null) {
			contactsPanels.getVerticalScrollBar().revalidate();
			contactsPanels.getVerticalScrollBar().repaint();
		}
	}

	/** The views take the list's new width. */
	public void resize() {
		for (int i = 0; i < mContacts.size(); i++) {
			((Contact) mContacts.get(i)).setGroupRenderer(null);
		}
		mModel.fireTableDataChanged();
	}

	static void setLastWidth(JabberContactsList list, Integer width) {
		if (list.mLastWidth == null || !list.mLastWidth.equals(width)) {
			list.mLastWidth = width;
			list.resize();
		}
	}

	static void setLastHeight(JabberContactsList list, Integer height) {
		list.mLastHeight = height;
	}

	static JRScrollPane getScrollPane(JabberContactsList list) {
		return list.contactsPanels;
	}

	static long getLastMoveTime(JabberContactsList list) {
		return list.mLastMoveTime;
	}

	static long setLastMoveTime(JabberContactsList list, long time) {
		list.mLastMoveTime = time;
		return time;
	}

	static void onMouseMoved(JabberContactsList list, MouseEvent e) {
		list.onMouseMoved(e);
	}

	static JRScrollPane getContactsPanels(JabberContactsList list) {
		return list.contactsPanels;
	}

	static long getLastScrollTime(JabberContactsList list) {
		return list.mLastScrollTime;
	}

	static long setLastScrollTime(JabberContactsList list, long time) {
		list.mLastScrollTime = time;
		return time;
	}

	static SendFilesPanel getSendFilesPanel(JabberContactsList list) {
		return list.mSendFilesPanel;
	}

	static SendFilesPanel setSendFilesPanel(JabberContactsList list, SendFilesPanel panel) {
		list.mSendFilesPanel = panel;
		return panel;
	}

	static void clearHover(JabberContactsList list) {
		list.onMouseExited();
	}

	/** The list keeps no pressed state: there is nothing to clear. */
	static void clearPress(JabberContactsList list) {
	}

	static void select(JabberContactsList list, MouseEvent e, boolean click) {
		list.onMouseClicked(e);
	}

	static void press(JabberContactsList list, MouseEvent e) {
		list.onMousePressed(e);
	}

	// ------------------------------------------------------------------ mouse

	private ContactView viewAt(Point point) {
		int row = rowAtPoint(point);
		Object value = mModel.getValueAt(row, 0);
		return value instanceof Contact ? ((Contact) value).getContactView() : null;
	}

	private void onMouseMoved(MouseEvent e) {
		ContactView view = viewAt(e.getPoint());
		if (view == mOveredView) {
			return;
		}
		if (mOveredView != null) {
			mOveredView.resetMouseOverEffect();
		}
		mOveredView = null;
		if (view != null && !view.isSelected()) {
			view.enableOveredEffect();
			mOveredView = view;
		}
		repaint();
	}

	private void onMousePressed(MouseEvent e) {
		requestFocus();
		mInFocusList = true;
		ContactView view = viewAt(e.getPoint());
		if (view == null) {
			clearSelection();
			if (e.isPopupTrigger()) {
				ActionHandler.getInstance().createListPopupMenu(this).show(this, e.getX(), e.getY());
			}
			return;
		}
		if (e.isMetaDown() && !e.isPopupTrigger()) {
			toggleInSelection(view);
		} else if (mSelectedViews == null || !mSelectedViews.contains(view)) {
			select(view);
		}
		if (e.isPopupTrigger()) {
			if (mSelectedViews != null) {
				ActionHandler.getInstance().showContactsPopupMenu(getSelectedUsers(), mRosterViewId, this, e.getPoint(), e.getPoint());
			} else {
				view.showContactPopupMenu(mRosterViewId, this, e.getPoint(), e.getPoint());
			}
		}
		repaint();
	}

	private void onMouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2 && e.getButton() != MouseEvent.BUTTON3) {
			ContactView view = viewAt(e.getPoint());
			if (view != null) {
				select(view);
				fireDefaultAction(view);
			}
		}
	}

	private void onMouseExited() {
		if (mOveredView != null) {
			mOveredView.resetMouseOverEffect();
			mOveredView = null;
			repaint();
		}
	}

	// ------------------------------------------------------------------ selection

	private void select(ContactView view) {
		dropMultipleSelection();
		if (mSelectedView != null && mSelectedView != view) {
			mSelectedView.resetSelectedEffect();
		}
		mSelectedView = view;
		view.enableSelectedEffect();
		if (mView != null) {
			mView.fireContactSelected(view.getContact());
		}
	}

	private void toggleInSelection(ContactView view) {
		if (mSelectedViews == null) {
			mSelectedViews = new ArrayList();
			if (mSelectedView != null) {
				mSelectedViews.add(mSelectedView);
			}
			mSelectedView = null;
		}
		if (mSelectedViews.contains(view)) {
			mSelectedViews.remove(view);
			view.resetSelectedEffect();
		} else {
			mSelectedViews.add(view);
			view.enableSelectedEffect();
		}
		if (mView != null) {
			mView.fireContactSelected(getSelectedUsers());
		}
	}

	private void dropMultipleSelection() {
		if (mSelectedViews == null) {
			return;
		}
		for (int i = 0; i < mSelectedViews.size(); i++) {
			((ContactView) mSelectedViews.get(i)).resetSelectedEffect();
		}
		mSelectedViews = null;
		if (mView != null) {
			mView.fireContactUnselecteds();
		}
	}

	private void dropSelection(Contact contact) {
		ContactView view = contact.getContactView();
		if (view == null) {
			return;
		}
		if (view == mSelectedView) {
			mSelectedView = null;
		}
		if (mSelectedViews != null) {
			mSelectedViews.remove(view);
		}
		if (view == mOveredView) {
			mOveredView = null;
		}
	}

	public void clearSelection() {
		super.clearSelection();
		dropMultipleSelection();
		if (mSelectedView != null) {
			mSelectedView.resetSelectedEffect();
			mSelectedView = null;
			if (mView != null) {
				mView.fireContactUnselected();
			}
		}
	}

	private void fireDefaultAction(ContactView view) {
		if (mDefaultActionListener != null) {
			mDefaultActionListener.defaultActionPerformed(view.getContact(), mRosterViewId);
		} else {
			view.fireDefaultActionPerformed(mRosterViewId);
		}
	}

	// ------------------------------------------------------------------ keys

	/** Up and down move the selection, Enter starts the default action; only while the list has the focus. */
	static void handleKeyEvent(JabberContactsList list, KeyEvent e) {
		if (!list.mInFocusList || e.getID() != KeyEvent.KEY_PRESSED || !list.isShowing()) {
			return;
		}
		int code = e.getKeyCode();
		if (code == KeyEvent.VK_DOWN || code == KeyEvent.VK_UP) {
			list.moveSelection(code == KeyEvent.VK_DOWN ? 1 : -1);
		} else if (code == KeyEvent.VK_ENTER && list.mSelectedView != null) {
			list.fireDefaultAction(list.mSelectedView);
		}
	}

	private void moveSelection(int step) {
		int row = mSelectedView == null ? (step > 0 ? -1 : mRows.size()) : mRows.indexOf(mSelectedView.getContact());
		for (int i = row + step; i >= 0 && i < mRows.size(); i += step) {
			if (mRows.get(i) instanceof Contact && ((Contact) mRows.get(i)).getContactView() != null) {
				select(((Contact) mRows.get(i)).getContactView());
				Rectangle cell = getCellRect(i, 0, true);
				scrollRectToVisible(cell);
				repaint();
				return;
			}
		}
	}

	// ------------------------------------------------------------------ drag and drop

	public void dragGestureRecognized(DragGestureEvent dragEvent) {
		try {
			ContactView view = viewAt(dragEvent.getDragOrigin());
			if (view == null || view.getContact() == null || view.getContact().getContact().isInvite()) {
				return;
			}
			Contact contact = view.getContact();
			UserSelection transferable = new UserSelection(contact.getContact().getUserId(), groupOf(contact));
			Image image = view.getDnDImage();
			if (image == null) {
				dragEvent.startDrag(mHandCursor, transferable);
			} else {
				dragEvent.startDrag(mHandCursor, image, new Point(10, 10), transferable, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The group shown at a row: the caption's, or the one of the caption above the contact. */
	private String groupAt(int row) {
		for (int i = row; i >= 0 && i < mRows.size(); i--) {
			if (mRows.get(i) instanceof ContactListGroup) {
				return ((ContactListGroup) mRows.get(i)).getName();
			}
		}
		return null;
	}

	private void onDrop(DropTargetDropEvent e) {
		Transferable transferable = e.getTransferable();
		try {
			Point point = e.getLocation();
			if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				ContactView view = viewAt(point);
				if (view == null || view.getContact().getContact().isInvite()) {
					e.rejectDrop();
					return;
				}
				e.acceptDrop(DnDConstants.ACTION_COPY);
				List files = (List) transferable.getTransferData(DataFlavor.javaFileListFlavor);
				// the dropped files are checked first (the opener adds the checked ones)
				File[] checked = ListFiles.canAddFilesToListOnDragAndDrop((File[]) files.toArray(new File[files.size()]));
				if (checked != null) {
					SwingUtilities.invokeLater(new SendFilesPanelOpener(this, view.getContact(), checked));
				}
				e.dropComplete(checked != null);
				return;
			}
			if (transferable.isDataFlavorSupported(UserSelection.mLocalUserFlavor)) {
				DnDUserData data = (DnDUserData) transferable.getTransferData(UserSelection.mLocalUserFlavor);
				String group = groupAt(rowAtPoint(point));
				SeeUMainFrame frame = SeeUApplication.getMainFrame();
				if (group == null || group.equals(data.group()) || isEmailServerName(group) || frame == null) {
					e.rejectDrop();
					return;
				}
				e.acceptDrop(DnDConstants.ACTION_MOVE);
				frame.doMoveToGroup(data.id(), data.group(), group);
				e.dropComplete(true);
				return;
			}
			e.rejectDrop();
		} catch (Exception ex) {
			ex.printStackTrace();
			e.dropComplete(false);
		}
	}

	class ListDropHandler extends DropTargetAdapter {
		public void dragEnter(DropTargetDragEvent e) {
			e.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
		}

		public void drop(DropTargetDropEvent e) {
			onDrop(e);
		}
	}
}
