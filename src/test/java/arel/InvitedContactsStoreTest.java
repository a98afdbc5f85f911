package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The e-mail contacts the user invited are kept in his file and read back at sign-in, a group of
 * one kind of service at a time; a contact is kept once.
 */
public class InvitedContactsStoreTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void invitedContactsAreReadBackByKind() throws Exception {
		System.setProperty("arel.storage.dir", tmp.getRoot().getAbsolutePath());
		RequestSender sender = RequestSender.getInstance();
		ArrayList users = new ArrayList();
		users.add(new InviteContactsGroupUser("anna@example.com", "Anna", "0", "me@example.com"));
		users.add(new InviteContactsGroupUser("ben@example.com", "Ben", "0", "me@example.com"));
		users.add(new InviteContactsGroupUser("carl", "Carl", "4", "me@example.com"));
		RequestSender.writeUsers(sender, users);
		RequestSender.writeUsers(sender, users);

		final ArrayList groups = new ArrayList();
		final CountDownLatch read = new CountDownLatch(2);
		sender.post(new ResultHandler() {
			public void onResult(ArrayList<InviteContactsGroupUser> group) {
				groups.add(group);
				read.countDown();
			}
		});

		assertTrue(read.await(10, TimeUnit.SECONDS));
		assertEquals(2, groups.size());
		ArrayList mail = (ArrayList) groups.get(0);
		assertEquals(2, mail.size());
		assertEquals("anna@example.com", ((InviteContactsGroupUser) mail.get(0)).email());
		assertEquals("Ben", ((InviteContactsGroupUser) mail.get(1)).nick());
		assertEquals("carl", ((InviteContactsGroupUser) ((ArrayList) groups.get(1)).get(0)).email());
	}
}
