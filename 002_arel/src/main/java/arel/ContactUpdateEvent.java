package arel;

/**
 * A change of a contact that the session listeners hear of: 0 the contact came online, 1 his
 * details or picture changed, 2 he went offline.
 */
public class ContactUpdateEvent {

	private final Contact2 contact;
	private final byte type;

	public ContactUpdateEvent(Contact2 contact, byte type) {
		this.contact = contact;
		this.type = type;
	}

	public Contact2 getContact() {
		return contact;
	}

	public byte getType() {
		return type;
	}
}
