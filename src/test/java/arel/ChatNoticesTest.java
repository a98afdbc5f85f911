package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What the chat server tells the chats besides messages: the other one types, a contact of the chat
 * came online or went offline, a multi-user chat opens on its first message and tells who left it
 * (needs a display).
 */
public class ChatNoticesTest {

	@BeforeClass
	public static void signIn() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("arel-notices").toString());
		Chat.setCurrentUser(new Contact(new Contact2("Me", "me@example.org", "", "me")));
	}

	private static Chat open(Contact2 user) throws Exception {
		Chat[] chat = new Chat[1];
		SwingUtilities.invokeAndWait(() -> chat[0] = new Chat(new Contact(user)));
		return chat[0];
	}

	private static String typingLine(Container root) {
		for (Component c : root.getComponents()) {
			if (c instanceof JLabel && ((JLabel) c).getText() != null && ((JLabel) c).getText().endsWith(" ...")) {
				return ((JLabel) c).getText();
			}
			String found = c instanceof Container ? typingLine((Container) c) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void settle() throws Exception {
		Thread.sleep(300);
		SwingUtilities.invokeAndWait(() -> { });
	}

	@Test
	public void theTypingNoticeShowsWhileTheOtherTypes() throws Exception {
		Chat chat = open(new Contact2("Hal", "hal@example.org", "", "hal"));
		ContactRegistry.getInstance().onChatMessage(new ChatComposing(true, "hal@example.org", "me@example.org", null));
		settle();
		assertEquals("Hal ...", typingLine(chat.getContentPane()));
		ContactRegistry.getInstance().onChatMessage(new ChatComposing(false, "hal@example.org", "me@example.org", null));
		settle();
		assertEquals(null, typingLine(chat.getContentPane()));
	}

	@Test
	public void aContactComingOnlineAndGoingOfflineIsToldInHisChat() throws Exception {
		Contact2 kim = ContactRegistry.getInstance().createContact("kim@example.org");
		Chat chat = open(kim);
		int before = chat.getMessagesList().getChatContentList().getDocument().getLength();
		ContactRegistry.getInstance().onPresenceChanged(new Presence("kim@example.org", 1, "", 0));
		settle();
		int online = chat.getMessagesList().getChatContentList().getDocument().getLength();
		assertTrue(online > before);
		ContactRegistry.getInstance().onPresenceChanged(new Presence("kim@example.org", 0, "", 0));
		settle();
		assertTrue(chat.getMessagesList().getChatContentList().getDocument().getLength() > online);
	}

	@Test
	public void aMultiUserChatOpensOnItsFirstMessageAndTellsWhoLeft() throws Exception {
		ContactRegistry.getInstance().onRosterUpdate(new RosterUser(new Contact(new Contact2("Lou", "lou@example.org", null, "lou@example.org"))));
		ContactRegistry.getInstance().onChatMessage(new ChatTextMessage("hi all", "lou@example.org", "me@example.org", "room-7"));
		settle();
		Chat chat = Chat.findWindow("room-7", null);
		assertTrue(chat.multiChat());
		int before = chat.getMessagesList().getChatContentList().getDocument().getLength();
		ContactRegistry.getInstance().onChatMessage(new CloseMultiChat("lou@example.org", "room", "room-7"));
		settle();
		assertTrue(chat.getMessagesList().getChatContentList().getDocument().getLength() > before);
	}
}
