package arel;

import static arel.Components.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JTable;

import org.junit.Test;

/**
 * The blocked users' list: the people of the roster on the blocked list the server sent count as
 * blocked, and Unblock gives the ids of the checked ones.
 */
public class BlockedUsersTest {

	@Test
	public void listsTheBlockedAndUnblocksTheChecked() {
		ContactBook.setBlocked(new ArrayList<String>(Arrays.asList("Bob")));
		Contact2 ann = new Contact2("Ann", "ann@host", "", "ann");
		Contact2 bob = new Contact2("Bob", "bob@host", "", "bob");
		assertFalse(ann.isBlocked());
		assertTrue(bob.isBlocked());

		BlockedContactList list = new BlockedContactList();
		ArrayList shown = new ArrayList();
		shown.add(new ContactInfo(bob));
		list.showBlockedContactsResults(shown);
		assertEquals(1, list.getNumContacts());
		list.selectAll();

		assertEquals(Arrays.asList("bob"), list.unblockSelectedContacts());
	}

	@Test
	public void onlyAClickOnTheCheckBoxChecksTheRow() throws Exception {
		BlockedContactList list = new BlockedContactList();
		ArrayList shown = new ArrayList();
		shown.add(new ContactInfo(new Contact2("Bob", "bob@host", "", "bob")));
		list.showBlockedContactsResults(shown);
		JTable table = (JTable) field(list, "resultList");

		// on the name
		table.changeSelection(0, 1, false, false);
		BlockedContactList.handleMouseReleased(list, new Point(100, 15));
		assertEquals(Arrays.asList(), list.unblockSelectedContacts());

		// on the check box
		table.changeSelection(0, 0, false, false);
		BlockedContactList.handleMouseReleased(list, new Point(19, 17));
		assertEquals(Arrays.asList("bob"), list.unblockSelectedContacts());
	}
}
