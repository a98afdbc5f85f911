package arel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The history button of the chat's toolbar: the chat history is in the paid packages only; with it,
 * the history window opens and its store ends where the hidden (emptied) driver name fails to load,
 * holding no connection (needs a display).
 */
public class ChatHistoryWindowTest {

	@After
	public void backToUnpaid() {
		UserPackage.onRequestComplete(UserPackage.getPackage(), "", "");
	}

	private static AbstractButton historyButton(Container root) {
		for (Component c : root.getComponents()) {
			if (c instanceof AbstractButton) {
				for (ActionListener l : ((AbstractButton) c).getActionListeners()) {
					if (l instanceof ControllerActionListener) {
						return (AbstractButton) c;
					}
				}
			}
			if (c instanceof Container && historyButton((Container) c) != null) {
				return historyButton((Container) c);
			}
		}
		return null;
	}

	@Test
	public void theHistoryButtonOpensTheHistoryOfAPaidPackage() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-history").toString());
		Chat.setCurrentUser(new Contact(new Contact2("Me", "me@example.org", "", "me")));
		Chat[] chat = new Chat[1];
		SwingUtilities.invokeAndWait(() -> chat[0] = new Chat(new Contact(new Contact2("Ivy", "ivy@example.org", "", "ivy"))));
		AbstractButton button = historyButton(chat[0].getContentPane());

		SwingUtilities.invokeAndWait(() -> button.doClick());
		assertFalse("unpaid: no history", ChatHistory.isChatHistoryOpen());

		PaidPackage.set("mChatHistoryEnabled", Boolean.TRUE);
		SwingUtilities.invokeAndWait(() -> button.doClick());
		boolean shown = false;
		for (Window w : Window.getWindows()) {
			shown |= w instanceof ChatHistory && w.isVisible();
		}
		assertTrue("the history window is open", shown);
		assertNull(ChatHistoryManager.getInstance().getConnection());
	}
}
