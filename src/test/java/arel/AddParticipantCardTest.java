package arel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import arel.registry.Registry;
import java.awt.Window;
import java.net.ServerSocket;
import java.nio.file.Files;
import javax.swing.SwingUtilities;
import org.junit.Test;

/**
 * A call participant who is no contact: his menu's Add Contact opens the add-participant card,
 * whose Add asks him to be a contact through the main frame (needs a display).
 */
public class AddParticipantCardTest {

	@Test
	public void addContactOfTheParticipantMenuAsksHimToBeAContact() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-home").toString());
		SeeUApplication app = new SeeUApplication(null);
		SeeUApplication.setInstance(app);
		SwingUtilities.invokeAndWait(() -> SeeUApplication.startApplication(app)); // the main frame
		ServerSocket server = new ServerSocket(0); // a chat server that takes the link and never answers
		Registry.getRegistry().setJabberServer("127.0.0.1", server.getLocalPort());
		ContactRegistry.getInstance().login("john", "secret77", (byte) 2);

		VCUserPanel bob = new VCUserPanel(null, "bob", false);
		SwingUtilities.invokeAndWait(() -> new VCPopupMenu(false, bob).onAddContact());
		AddParticipantCard card = null;
		for (Window w : Window.getWindows())
			if (w instanceof AddParticipantCard && w.isVisible())
				card = (AddParticipantCard) w;
		assertNotNull("the card opens", card);
		assertTrue(AddParticipantCard.existCardForUser("bob"));
		assertNull(ContactRegistry.getInstance().findContact("bob"));

		final AddParticipantCard shown = card;
		SwingUtilities.invokeAndWait(() -> AddParticipantCard.submit(shown));
		assertNotNull("bob is asked to be a contact", ContactRegistry.getInstance().findContact("bob"));
		server.close();
	}
}
