package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The session's roster and events: a roster user the server sent is found by his id, and his
 * presence reaches his entry, the session listeners (online, and his card changed) and, through
 * the dispatcher, the client listeners.
 */
public class SessionEventsTest {

	@Test
	public void aRosterUsersPresenceReachesTheListeners() throws Exception {
		ContactRegistry registry = ContactRegistry.getInstance();
		final List<ContactUpdateEvent> events = new ArrayList<ContactUpdateEvent>();
		registry.addSessionListener(new SessionListener() {
			public void onPresenceChanged(ContactUpdateEvent event) {
				events.add(event);
			}
		});
		final CountDownLatch cardEvent = new CountDownLatch(1);
		registry.addListener(new ClientEventListener2() {
			public void onCardSend(CardSendEvent event) {
				if (event.getType() == 0 && "bob@localhost".equals(event.getContact().getUserId())) {
					cardEvent.countDown();
				}
			}
		});
		try {
			registry.onRosterUpdate(new RosterUser(new Contact(new Contact2("Bob", "bob@localhost", null, "bob@localhost"))));
			registry.onPresenceChanged(new Presence("bob@localhost/home", 2, "here", 3));

			Contact2 bob = registry.findContact("BOB@localhost").getContact();
			assertNotNull(bob.getPresence());
			assertEquals("here", bob.getStatusMessage());
			assertTrue(bob.isOnline());
			assertEquals(2, events.size());
			assertEquals(0, events.get(0).getType());
			assertEquals(1, events.get(1).getType());
			assertTrue(cardEvent.await(5, TimeUnit.SECONDS));
		} finally {
			registry.logout();
		}
	}
}
