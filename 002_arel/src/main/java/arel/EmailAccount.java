package arel;

import java.util.ArrayList;

/**
 * The account of one row of the "find friends" page (a mail account with its address and
 * password, or an address typed in): what is sent to search its contacts, and what the search
 * found ({@link #getGroup}). The state of the search shows on its row ({@link #updateItemState}:
 * 6 searching, 1 found, 2 the service could not be reached, 3 the address or password is wrong).
 */
public class EmailAccount {

	private final EmailAccountItem mItem;
	private String mDisplayName = null;
	private String mUsername = null;
	private String mServer = null;
	private InviteContactsBatch mGroup = null;

	public EmailAccount(EmailAccountItem item) {
		mItem = item;
	}

	public byte getAccountType() {
		return mItem == null ? -1 : mItem.getAccountType();
	}

	public String getDisplayName() {
		return mDisplayName;
	}

	public void setDisplayName(String displayName) {
		mDisplayName = displayName;
	}

	/** The account's full address. */
	public String getUsername() {
		return mUsername;
	}

	public void setUsername(String username) {
		mUsername = username;
	}

	/** The account's password. */
	public String getServer() {
		return mServer;
	}

	public void setServer(String server) {
		mServer = server;
	}

	/** What the search found; null before it ends. */
	public InviteContactsBatch getGroup() {
		return mGroup;
	}

	/** The search is at that state: its row shows it, and the page hears of it. */
	public void updateItemState(short state) {
		if (mItem == null) {
			return;
		}
		mItem.setItemState(state);
		EmailItemListener listener = mItem.getEmailAccountTableItemListener();
		if (listener == null) {
			return;
		}
		byte id = getAccountType();
		if (id != -1) {
			listener.emailItemUpdated(id);
		}
		if (state == 1 || state == 2 || state == 3) {
			listener.emailItemRequstedFinish(id);
		}
	}

	/**
	 * The search found these addresses (the reply's rows): those of the user's contacts are kept
	 * as contacts, the others as e-mail contacts to invite.
	 */
	public void loadContacts(ArrayList rows, short state) {
		ArrayList contacts = new ArrayList();
		ArrayList users = new ArrayList();
		if (rows != null) {
			ContactRegistry registry = ContactRegistry.getInstance();
			for (int i = 0; i < rows.size(); i++) {
				String address = String.valueOf(rows.get(i)).trim();
				if (address.length() == 0) {
					continue;
				}
				Contact contact = registry.getContact(address);
				if (contact != null) {
					contacts.add(contact);
				} else {
					users.add(new InviteContactsGroupUser(address, address, String.valueOf(getAccountType()),
							mUsername == null ? "" : mUsername));
				}
			}
		}
		mGroup = new InviteContactsBatch(contacts, users);
		updateItemState(state);
	}
}
