package arel;

/**
 * One row of the list of friends found by the "find friends" page: a contact who already uses the
 * service ({@link #isUser}, {@link #contact}) or an e-mail contact to invite ({@link #inviteUser}),
 * with the account type it was found in ({@link #mType}) and its state in the list.
 */
public class ImportContactsItem {

	/** A user of the service: his entry. */
	public boolean isUser = false;
	public Contact2 contact = null;
	public String userId = null;
	public boolean hasViewCard = false;
	/** An e-mail contact: the address to invite. */
	public InviteContactsGroupUser inviteUser = null;

	public String name = null;
	public String email = null;
	public String phone = null;
	public String status = null;
	public byte mType = -1;

	/** Chosen in a list of friends. */
	public boolean checked = false;
	/** Chosen in the other lists. */
	public boolean highlighted = false;
	/** Whether it may be chosen (no longer once it is among the user's contacts). */
	public boolean enabled = true;
	/** The mouse is over its check box. */
	public boolean isOver = false;

	// what the list sorts by: users first, by name; then by the address's service and name
	public boolean flagged = false;
	public String detail = null;
	public String sortText = null;
	public String category = null;
	public boolean inDefaultGroup = false;
	public boolean inFilterGroup = false;

	/** An empty row: the image loader stops at it. */
	public ImportContactsItem() {
	}

	/** A user of the service found in the account of that type. */
	public ImportContactsItem(Contact contact, byte type) {
		isUser = true;
		this.contact = contact.getContact();
		userId = contact.getUserId();
		hasViewCard = true;
		name = this.contact.getDisplayName();
		email = this.contact.getEmail();
		status = this.contact.getStatusMessage();
		init(type);
	}

	/** An e-mail contact found in the account of that type. */
	public ImportContactsItem(InviteContactsGroupUser user, byte type) {
		inviteUser = user;
		name = user.nick();
		email = user.email();
		init(type);
	}

	private void init(byte type) {
		mType = type;
		flagged = isUser;
		detail = email == null ? "" : email;
		sortText = name == null ? "" : name;
		category = ServeTypeFormatter.format(type);
		if (name == null || name.length() == 0) {
			name = detail;
		}
	}
}
