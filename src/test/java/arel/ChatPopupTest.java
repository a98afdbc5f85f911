package arel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** A chat message to a closed chat window comes up as a notification pop-up, through PopupManager's queue,
 * and closes by itself (needs a display). */
public class ChatPopupTest {

	private static boolean popupShowing() {
		for (Window w : Window.getWindows()) {
			if (w instanceof ChatMessage && w.isVisible()) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aMessageToAClosedChatShowsAPopup() throws Exception {
		File home = Files.createTempDirectory("arel-popup").toFile();
		System.setProperty("user.home", home.getPath());
		Chat.setCurrentUser(new Contact(new Contact2("Me", "me@example.org", "", "me")));
		Contact bob = new Contact(new Contact2("Bob", "bob@example.org", "", "bob"));
		Chat[] chat = new Chat[1];
		SwingUtilities.invokeAndWait(() -> chat[0] = new Chat(bob));
		SwingUtilities.invokeAndWait(() -> chat[0].receive("bob", "are you there?"));
		for (int i = 0; i < 100 && !popupShowing(); i++) {
			Thread.sleep(50);
		}
		assertTrue("the pop-up shows", popupShowing());
		assertFalse("the chat window itself stays closed", chat[0].isVisible());
		for (int i = 0; i < 240 && popupShowing(); i++) {
			Thread.sleep(50);
		}
		assertFalse("the pop-up closes by itself after its 8 seconds", popupShowing());
	}
}
