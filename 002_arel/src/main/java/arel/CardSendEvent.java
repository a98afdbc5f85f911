package arel;

/**
 * The card of a user was sent or changed (type 1: the card of the contact is new); the client's
 * event listeners hear it. The contact is the one the card belongs to.
 */
public class CardSendEvent {

	private final Contact2 mContact;
	private final byte mType;
	private final boolean mSent;

	public CardSendEvent(Contact2 contact, byte type) {
		this(contact, type, true);
	}

	public CardSendEvent(Contact2 contact, byte type, boolean sent) {
		mContact = contact;
		mType = type;
		mSent = sent;
	}

	public Contact2 getContact() {
		return mContact;
	}

	/** The user whose card it is. */
	public Contact2 getSender() {
		return mContact;
	}

	public VCard getCard() {
		return mContact == null ? null : mContact.getVCard();
	}

	public byte getType() {
		return mType;
	}

	/** False for a change of the user's presence (online, away, offline), true for one of his card. */
	public boolean isSent() {
		return mSent;
	}
}
