package arel;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The roster list of a {@link ViewContacts}: contacts handed to it stand under their groups, in the
 * chosen sort order, and a search narrows them down.
 */
public class ContactListViewTest {

	private static Contact contact(String name, String login, String group) {
		Contact contact = new Contact(new Contact2(name, login + "@host", "", login));
		contact.setGroup(group, (short) -1);
		return contact;
	}

	/** What the list shows: a group as "[name]", a contact by his display name. */
	private static List shown(ViewContacts view) {
		ArrayList names = new ArrayList();
		List rows = view.getJabberContactsList().getRows();
		for (int i = 0; i < rows.size(); i++) {
			Object row = rows.get(i);
			names.add(row instanceof ContactListGroup ? "[" + ((ContactListGroup) row).getName() + "]"
					: ((Contact) row).getContact().getDisplayName());
		}
		return names;
	}

	@Test
	public void groupsSortsAndSearches() {
		ViewContacts view = new ViewContacts(true);
		view.addUser(contact("Carol", "zed", "Work"));
		view.addUser(contact("alice", "yan", null));
		view.addUser(contact("Bob", "xia", "Work"));
		view.addUser(contact("Dave", "wu", null));

		assertEquals("[[], alice, Dave, [Work], Bob, Carol]", shown(view).toString());
		assertEquals(4, view.getUsersCount());

		// by login name
		view.sort(2);
		assertEquals("[[], Dave, alice, [Work], Bob, Carol]", shown(view).toString());

		// the same user coming again replaces his entry
		view.addUser(contact("Bobby", "xia", "Work"));
		assertEquals("[[], Dave, alice, [Work], Bobby, Carol]", shown(view).toString());

		view.searchStarted();
		view.search("AR");
		assertEquals("[[Work], Carol]", shown(view).toString());
		view.searchEnded();
		assertEquals(6, shown(view).size());

		view.removeUser("yan");
		assertEquals("[[], Dave, [Work], Bobby, Carol]", shown(view).toString());
	}
}
