package arel;

import org.w3c.dom.Document;

/**
 * Asks the web service for a user's card: the card ({@link #getVCard}) is made from the reply.
 * The contact the request is about rides along ({@link #setContact}, {@link #getTarget}).
 */
public abstract class ContactRequest2 extends Response {

	/** the program's hidden reply tag names: they stay empty */
	private static final String[] TAGS = new String[] { "", "", "", "", "", "", "" };

	protected final String name;
	private VCard card = null;

	/** @param name the user whose card is asked for */
	public ContactRequest2(String name) {
		this.name = name;
	}

	protected String buildQuery() {
		return arguments(new Object[] { userId, sessionKey, name });
	}

	protected void parseReply(Document document) throws Exception {
		String from = document == null ? null : valueOf(document, TAGS[0]);
		if (from == null)
			return;
		VCard vCard = new VCard();
		vCard.setFrom(from);
		String value = valueOf(document, TAGS[1]);
		if (value != null)
			vCard.setDisplayName(value);
		value = valueOf(document, TAGS[2]);
		if (value != null)
			vCard.setFirstName(value);
		value = valueOf(document, TAGS[3]);
		if (value != null)
			vCard.setLastName(value);
		value = valueOf(document, TAGS[4]);
		if (value != null)
			vCard.setEmail(value);
		value = valueOf(document, TAGS[5]);
		if (value != null)
			vCard.setCity(value);
		value = valueOf(document, TAGS[6]);
		if (value != null)
			vCard.setCountry(value);
		card = vCard;
	}

	public void onRequestError(Exception e) {
	}

	public void setContact(Object contact) {
		setContext(contact);
	}

	public VCard getVCard() {
		return card;
	}

	public VCard getCard() {
		return card;
	}

	public boolean hasCard() {
		return card != null;
	}

	public boolean isCardReceived() {
		return hasCard();
	}

	public boolean isSuccessful() {
		return completed && !hasError();
	}

	public boolean isSucceeded() {
		return isSuccessful();
	}
}
