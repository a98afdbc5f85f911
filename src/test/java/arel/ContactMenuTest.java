package arel;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import javax.swing.JMenuItem;

import org.junit.Test;

/**
 * The contact menu of the contact lists: each item reaches the main frame's listener as its
 * callback, about the contact the menu was opened for; a double click starts a video call.
 */
public class ContactMenuTest {

	static class Recorder extends EmptyContactListener {
		final StringBuilder log = new StringBuilder();

		public void onContactAddedWithStatus(Contact user, short type) {
			log.append("card " + user.getContact().getUserId() + " " + type + ";");
		}

		public void onContactRemoved(Contact user) {
			log.append("rename " + user.getContact().getUserId() + ";");
		}

		public void onGroupChanged(ContactsArray group, short type) {
			log.append("call " + group.size() + " " + group.getContact(0).getContact().getUserId() + ";");
		}

		public void onGroupMerged(ContactsArray group) {
			log.append("links " + group.size() + ";");
		}
	}

	private static void click(ActionHandler handler, ContactsArray contacts, int action) {
		Hashtable items = (Hashtable) handler.createContactMenu(contacts, (short) 6).getSourceObject();
		((JMenuItem) items.get("" + action)).doClick();
	}

	@Test
	public void itemsReachTheListener() {
		ActionHandler handler = ActionHandler.getInstance();
		Recorder recorder = new Recorder();
		handler.addContactActionListener(recorder);
		try {
			Contact ann = new Contact(new Contact2("Ann", "ann@host", "", "ann"));
			Contact bob = new Contact(new Contact2("Bob", "bob@host", "", "bob"));
			ContactsArray one = new ContactsArray();
			one.addContact(ann);
			ContactsArray two = new ContactsArray();
			two.addContact(bob);
			two.addContact(ann);

			click(handler, one, ActionHandler.VIEW_CARD);
			click(handler, one, ActionHandler.RENAME);
			click(handler, two, ActionHandler.SEND_WEB_LINK);
			handler.performDefaultAction(ann.getContactView(), (short) 0);

			assertEquals("card ann 6;rename ann;links 2;call 1 ann;", recorder.log.toString());
		} finally {
			handler.removeContactActionListener(recorder);
		}
	}
}
