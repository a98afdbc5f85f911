package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import javax.swing.SwingUtilities;
import org.junit.Test;

/**
 * A user asks to add the signed-in user: the registry makes the presence request card for him,
 * unless he is blocked. The card lays out its parts under hidden layout names, so its making ends
 * there and it does not show (needs a display).
 */
public class PresenceRequestTest {

	private static ArrayList<String> cards() throws Exception {
		ArrayList<String> ids = new ArrayList<String>();
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof PresenceRequestCard) {
					ids.add(((PresenceRequestCard) w).getRequestCardUserID());
					assertFalse(w.isVisible());
				}
		});
		return ids;
	}

	@Test
	public void aRequestMakesTheCardUnlessTheUserIsBlocked() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-home").toString());
		ContactBook.setBlocked(new ArrayList<String>(Arrays.asList("dave")));
		ContactRegistry registry = ContactRegistry.getInstance();
		registry.onSubscribing(new Subscribing("dave", SubscriptionType.REQUEST));
		assertEquals(Arrays.asList(), cards());
		registry.onSubscribing(new Subscribing("carol/home", SubscriptionType.REQUEST));
		assertEquals(Arrays.asList("carol"), cards());
	}
}
