package arel;

import org.w3c.dom.Document;

/**
 * Asks the web service for a user's card: the card ({@link #getVCard}) is made from the reply.
 * The contact the request is about rides along ({@link #setContact}, {@link #getTarget}).
 */
public abstract class ContactRequest2 extends Response {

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
		if (document == null || valueOf(document, "userId") == null)
			return;
		VCard vCard = new VCard();
		vCard.setFrom(valueOf(document, "userId"));
		if (valueOf(document, "displayName") != null)
			vCard.setDisplayName(valueOf(document, "displayName"));
		if (valueOf(document, "firstName") != null)
			vCard.setFirstName(valueOf(document, "firstName"));
		if (valueOf(document, "lastName") != null)
			vCard.setLastName(valueOf(document, "lastName"));
		if (valueOf(document, "email") != null)
			vCard.setEmail(valueOf(document, "email"));
		if (valueOf(document, "city") != null)
			vCard.setCity(valueOf(document, "city"));
		if (valueOf(document, "country") != null)
			vCard.setCountry(valueOf(document, "country"));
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
