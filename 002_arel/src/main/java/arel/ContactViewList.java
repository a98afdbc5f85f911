package arel;

import arel.ui.JRScrollPane;
import arel.ui.contact.views.DnDUserData;
import arel.ui.contact.views.UserSelection;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * A plain list of contacts (the users of a chat, the receivers of files) in a scroll pane: the
 * table ({@link JContactViewList}) and its model ({@link ContactViewModel}). Contacts come in by
 * drag and drop from the roster; files dropped on it are sent to its contacts.
 */
public class ContactViewList extends JRScrollPane {

	private JContactViewList mTable = null;

	/** Kind of list (1 chat users, 4 receivers, ...), handed to the contact menu and default action. */
	public short mRosterType = 0;

	private Color mCustomBackground = null;
	private JComponent mParent = null;
	private final ArrayList mListListeners = new ArrayList();

	public ContactViewList() {
		this(false);
	}

	public ContactViewList(boolean forChatList) {
		mTable = new JContactViewList(this, forChatList);
		getViewport().setView(mTable);
		getViewport().setBackground(Color.BLACK);
		getViewport().addMouseListener(new ContactViewListMouseListener(this));
		addComponentListener(new ContactViewListResizeAdapter(this));
		new DropTarget(getViewport(), DnDConstants.ACTION_COPY_OR_MOVE, new ContactDropTargetAdapter(this), true, null);
	}

	static JContactViewList getTable(ContactViewList list) {
		return list.mTable;
	}

	/** Lays the views out again (the list was resized). */
	public void updateUI() {
		super.updateUI();
		if (mTable != null) {
			mTable.getContactViewModel().resizeRenders(getHeight(), getWidth());
		}
	}

	public void setRosterType(short rosterType) {
		mRosterType = rosterType;
	}

	public short getRosterType() {
		return mRosterType;
	}

	public void setParent(JComponent parent) {
		mParent = parent;
	}

	public void setCustomContactViewBackground(Color color) {
		mCustomBackground = color;
		if (color != null) {
			getViewport().setBackground(color);
			mTable.setBackground(color);
		}
	}

	public Color getCustomContactViewBackground() {
		return mCustomBackground;
	}

	public void addListListener(ListChangeListener listener) {
		if (listener != null && !mListListeners.contains(listener)) {
			mListListeners.add(listener);
		}
	}

	/** Tells the list's listeners how many contacts it holds now. */
	public void fireListChangedEvent() {
		int count = getContactInListCount();
		for (int i = 0; i < mListListeners.size(); i++) {
			((ListChangeListener) mListListeners.get(i)).listChanged(count);
		}
		if (mParent != null) {
			mParent.repaint();
		}
	}

	public int getContactInListCount() {
		return mTable.getContactViewModel().getRowCount();
	}

	public ArrayList getContactsInView() {
		return mTable.getContactViewModel().getContacts();
	}

	public ArrayList getSelectedContactsInView() {
		return mTable.getSelectedContacts();
	}

	/** The selected views: the multiple selection, or the single selected one; null when none. */
	public ArrayList getSelectedViews() {
		if (mTable.mSelectedViews != null) {
			return mTable.mSelectedViews;
		}
		if (mTable.mSelectedView != null) {
			ArrayList one = new ArrayList();
			one.add(mTable.mSelectedView);
			return one;
		}
		return null;
	}

	public void removeContact(String userName) {
		Contact removed = mTable.getContactViewModel().removeContact(userName);
		if (removed == null) {
			return;
		}
		if (mTable.mSelectedViews != null) {
			mTable.mSelectedViews.remove(removed.getContactView());
		}
		if (mTable.mSelectedView == removed.getContactView()) {
			mTable.mSelectedView = null;
		}
		removed.getContactView().resetSelectedEffect();
		fireListChangedEvent();
		mTable.repaint();
	}

	/** Scrolls the row of the table into sight. */
	public void scrollRectToVisible(Rectangle bounds, int index, int rowHeight) {
		mTable.scrollRectToVisible(new Rectangle(0, index * rowHeight, mTable.getWidth(), rowHeight));
	}

	public void onDragEnter(DropTargetDragEvent e) {
		if (e.isDataFlavorSupported(UserSelection.mLocalUserFlavor) || e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			e.acceptDrag(DnDConstants.ACTION_COPY);
		} else {
			e.rejectDrag();
		}
	}

	/** A contact dropped on the list joins it; files dropped on it go to its contacts. */
	public void onDrop(DropTargetDropEvent e) {
		try {
			Transferable transferable = e.getTransferable();
			if (transferable.isDataFlavorSupported(UserSelection.mLocalUserFlavor)) {
				e.acceptDrop(DnDConstants.ACTION_COPY);
				DnDUserData data = (DnDUserData) transferable.getTransferData(UserSelection.mLocalUserFlavor);
				Contact found = ContactRegistry.getInstance().findContact(data.id());
				Contact2 user = found == null ? null : found.getContact();
				boolean added = user != null && mTable.getContactViewModel().addContact(new Contact(user, true));
				if (added) {
					fireListChangedEvent();
				}
				e.dropComplete(added);
				return;
			}
			if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				e.acceptDrop(DnDConstants.ACTION_COPY);
				List files = (List) transferable.getTransferData(DataFlavor.javaFileListFlavor);
				new FileDropThread2(this, new ArrayList(files), getContactsInView(), e).start();
				return;
			}
			e.rejectDrop();
		} catch (Exception ex) {
			ex.printStackTrace();
			e.dropComplete(false);
		}
	}
}
