package arel;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * The contacts of a {@link JContactViewList}, one row each, all rows of one height: 50 (small
 * views), or 90 in a chat list (large views).
 */
class ContactViewModel extends AbstractTableModel {

	private final JContactViewList mTable;
	private final boolean mIsChatModel;
	private final ArrayList mContacts = new ArrayList();

	/** Height of a row. */
	public int mCurrentViewHeight;

	public ContactViewModel(JContactViewList table, boolean isChatModel) {
		mTable = table;
		mIsChatModel = isChatModel;
		mCurrentViewHeight = isChatModel ? 90 : 50;
	}

	public boolean isChatModel() {
		return mIsChatModel;
	}

	public int getCurrentViewHeight() {
		return mCurrentViewHeight;
	}

	public int getRowCount() {
		return mContacts.size();
	}

	public int getColumnCount() {
		return 1;
	}

	public Class getColumnClass(int column) {
		return ContactViewRenderer.class;
	}

	public Object getValueAt(int row, int column) {
		return row >= 0 && row < mContacts.size() ? mContacts.get(row) : null;
	}

	/** The view of the contact at the height y of the table; null below the last one. */
	public ContactView foundView(int y) {
		Contact contact = (Contact) getValueAt(y / mCurrentViewHeight, 0);
		return contact == null ? null : contact.getContactView();
	}

	/** The row of the contact (the same user); -1 when he is not in the list. */
	public int getIndexOfContact(Contact contact) {
		if (contact == null || contact.getContact() == null) {
			return -1;
		}
		for (int i = 0; i < mContacts.size(); i++) {
			Contact2 user = ((Contact) mContacts.get(i)).getContact();
			if (user.getUserId().equalsIgnoreCase(contact.getContact().getUserId())) {
				return i;
			}
		}
		return -1;
	}

	/** Adds the contact unless his user is in the list already. */
	public boolean addContact(Contact contact) {
		if (contact == null || contact.getContactView() == null || getIndexOfContact(contact) != -1) {
			return false;
		}
		mContacts.add(contact);
		contact.getContactView().setSimpleView(null, mContacts.size() - 1);
		fireTableDataChanged();
		return true;
	}

	/** Takes out the user of that login name. */
	public Contact removeContact(String userName) {
		for (int i = 0; i < mContacts.size(); i++) {
			Contact contact = (Contact) mContacts.get(i);
			if (contact.getContact().getUserId().equalsIgnoreCase(userName)) {
				mContacts.remove(i);
				fireTableDataChanged();
				return contact;
			}
		}
		return null;
	}

	public ArrayList getContacts() {
		return new ArrayList(mContacts);
	}

	/** The views are laid out again for the new size of the list. */
	public void resizeRenders(int height, int width) {
		for (int i = 0; i < mContacts.size(); i++) {
			ContactView view = ((Contact) mContacts.get(i)).getContactView();
			view.setSimpleView(null, i);
		}
		fireTableDataChanged();
		mTable.repaint();
	}
}
