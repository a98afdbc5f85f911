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
		Contact contact = (Contact) result;
		if (!bool) {
			if (contact == null) {
				return;
			}
		}

		contact.getStorageData();
		contact.prepareForSave();

		LocalStorage localstorage = ContactRegistry.getLocalStorage(session);
		String s = contact.getStorageKey();
		Presence presence = contact.getPresence();
		int i;
		if (!bool) {
			i = presence != null ? contact.getPresence().getRevisionNumber() : 1;
		} else {
			i = presence.getRevisionNumber();
		}

		localstorage.saveObject(0, s, i, contact.getStorageData());

		session.postEvent(new CardSendEvent(contact, (byte) 1));
	}
}
