package arel;

import java.util.ArrayList;

/**
 * The {@link ContactListCallback} of the contact-list windows: {@link ManageSendContacts} sends the
 * chosen contacts to a user as an {@link ArlMsgContactList} over the chat-server session, and a
 * received list opens {@link ManageReceiveContacts}, which adds the contacts the user checks.
 */
public class ContactListSender implements ContactListCallback {

	public void sendContactList(String target, ArrayList contacts) {
		send(target, new ArlMsgContactList(false, contacts));
	}

	public void sendFavoritesList(String target, ArrayList favorites) {
		send(target, new ArlMsgContactList(true, favorites));
	}

	/** The receive window has added the contacts itself ({@link ContactRegistry#addContacts}). */
	public void receiveContactList(ArrayList contacts) {
	}

	private static void send(String target, ArlMsgContactList msg) {
		try {
			msg.setUserId(target);
			ContactRegistry.getConnection(ContactRegistry.getInstance()).send(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Opens the window that shows a received list, its sender and a check box a contact. */
	public static ManageReceiveContacts showReceived(ArlMsgContactList msg) {
		ContactRegistry registry = ContactRegistry.getInstance();
		ContactsArray contacts = new ContactsArray();
		ArrayList<String> ids = msg.getUserIds();
		for (int i = 0; i < ids.size(); i++) {
			contacts.addContact(new Contact(registry.createContact(ids.get(i))));
		}
		ManageReceiveContacts window = new ManageReceiveContacts(contacts, new Contact(registry.createContact(msg.getFrom())),
				msg.isFavorites());
		window.setListener(new ContactListSender());
		window.setVisibleAtCenter(true);
		return window;
	}
}
