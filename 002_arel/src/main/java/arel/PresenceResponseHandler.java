/*
 * Handles the completion of a contact request. Normally it stops unless the request succeeded and
 * carries a Contact2 attachment. It then loads and refreshes that contact and saves its vCard in
 * the session's local storage under the user id and presence revision. Finally it posts a
 * CardSendEvent for the contact.
 */
package arel;

class PresenceResponseHandler extends ContactRequest2 {
	final ContactRegistry session;

	PresenceResponseHandler(ContactRegistry contactRegistry, String str) {
		super(str);
		session = contactRegistry;
	}

	@Override
	public void requestComplite(Response res) {
		boolean bool = ContactRegistry.guardFlag;
		Object result = (ContactRequest2) res;
		if (!bool) {
			if (!((ContactRequest2) result).isSucceeded()) {
				return;
			}
			result = res.getAttachment();
		}
		Contact2 contact = (Contact2) result;
		if (!bool) {
			if (contact == null) {
				return;
			}
		}

		contact.getVCard();
		contact.refresh();

		LocalStorage localstorage = ContactRegistry.getLocalStorage(session);
		String s = contact.getUserId();
		Presence presence = contact.getPresence();
		int i;
		if (!bool) {
			// A contact without presence is saved with revision 1.
			i = presence != null ? contact.getPresence().getRevisionNumber() : 1;
		} else {
			i = presence.getRevisionNumber();
		}

		localstorage.saveObject(0, s, i, contact.getVCard());

		session.postEvent(new CardSendEvent(contact, (byte) 1));
	}
}
