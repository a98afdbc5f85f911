package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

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
}
