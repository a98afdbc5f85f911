package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import org.junit.Test;

import arel.ui.MessengerRadioPanel;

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

	private static void click(Component c) {
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0L, 0, 2, 2, 1, false));
	}

	/**
	 * The card's allow/block choices, made here as the card makes them (its own making ends
	 * before them): a click on a choice's icon or text selects it.
	 */
	@Test
	public void aClickOnAChoicesIconOrTextSelectsIt() throws Exception {
		boolean[] selected = new boolean[2];
		SwingUtilities.invokeAndWait(() -> {
			MessengerRadioPanel block = new MessengerRadioPanel(new JPanel(), new String[] {"Block"},
					new String[] {""}, new String[] {""}, "", ImageRegistry.getInstance().getBlockIcon());
			click(block.getComponent(1));
			selected[0] = block.isSelected();
			MessengerRadioPanel allow = new MessengerRadioPanel(new JPanel(), new String[] {"Allow"},
					new String[] {""}, new String[] {""}, "", null);
			click(allow.getTextArea());
			selected[1] = allow.isSelected();
		});
		assertTrue(selected[0]);
		assertTrue(selected[1]);
	}
}
