package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;

import arel.ui.MessengerScrollBarUI;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The chat window: what is typed is sent by the typing area, messages of the server show in the
 * window, typed addresses become links, emoticons go into the typing area (needs a display).
 */
public class ChatWindowTest {

	private static Contact bob;

	@BeforeClass
	public static void signIn() throws Exception {
		File home = Files.createTempDirectory("arel-chat").toFile();
		System.setProperty("user.home", home.getPath());
		Chat.setCurrentUser(new Contact(new Contact2("Me", "me@example.org", "", "me")));
		bob = new Contact(new Contact2("Bob", "bob@example.org", "", "bob"));
	}

	private static Chat open(Contact contact) throws Exception {
		Chat[] chat = new Chat[1];
		SwingUtilities.invokeAndWait(() -> chat[0] = new Chat(contact));
		return chat[0];
	}

	private static String shown(Chat chat) {
		// the messages pane's text, without the line breaks the message markers put in
		return chat.getMessagesList().getChatContentList().getText().replaceAll("\\s", "");
	}

	@Test
	public void enterInTheTypingAreaSendsTheMessageIntoTheChat() throws Exception {
		Chat chat = open(bob);
		EditorPaneLinkDetector editor = chat.getEditor();
		SwingUtilities.invokeAndWait(() -> {
			editor.setText("hello bob");
			KeyEvent enter = new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_ENTER, '\n');
			for (KeyListener l : editor.getKeyListeners()) {
				l.keyPressed(enter);
			}
		});
		SwingUtilities.invokeAndWait(() -> { });
		assertTrue(shown(chat), shown(chat).contains("hellobob"));
		assertEquals("", editor.getText().trim());
		assertFalse(Chat.getSendButton(chat).isEnabled());
		assertTrue(Chat.findWindow(null, "bob@example.org") == chat);
	}

	@Test
	public void aMessageOfTheServerShowsInTheChatOfItsSender() throws Exception {
		Contact carol = new Contact(new Contact2("Carol", "carol@example.org", "", "carol"));
		Chat chat = open(carol);
		// the session hands the message to its listeners, the chat's among them
		ContactRegistry.getInstance().onChatMessage(
				new ChatTextMessage("are you there", "carol@example.org/home", "me@example.org", null));
		for (int i = 0; i < 40 && !shown(chat).contains("areyouthere"); i++) {
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(() -> { });
		}
		assertTrue(shown(chat), shown(chat).contains("areyouthere"));
	}

	@Test
	public void aTypedAddressBecomesALink() throws Exception {
		Chat chat = open(new Contact(new Contact2("Dan", "dan@example.org", "", "dan")));
		EditorPaneLinkDetector editor = chat.getEditor();
		SwingUtilities.invokeAndWait(() -> editor.setText("see www.example.org now"));
		SwingUtilities.invokeAndWait(() -> { });
		int at = editor.getText().indexOf("www.");
		Element leaf = ((javax.swing.text.StyledDocument) editor.getDocument()).getCharacterElement(at + 2);
		AttributeSet link = (AttributeSet) leaf.getAttributes().getAttribute(HTML.Tag.A);
		assertNotNull(link);
		assertEquals("www.example.org", link.getAttribute(HTML.Attribute.HREF));
		assertTrue(Chat.getSendButton(chat).isEnabled());
	}

	@Test
	public void aChosenEmoticonGoesIntoTheTypingArea() throws Exception {
		Chat chat = open(new Contact(new Contact2("Eve", "eve@example.org", "", "eve")));
		ArrayList emoticons = EmoticonCatalog.getEmoticons();
		assertEquals(12, emoticons.size());
		ItemInfo wink = (ItemInfo) emoticons.get(2);
		assertNotNull(wink.icon);
		SwingUtilities.invokeAndWait(() -> {
			EmoticonsWindow window = new EmoticonsWindow(chat, new JButton());
			window.setEmoticonListener(chat::insertEmoticon);
			window.onSelectEmoticonData(wink);
		});
		assertEquals(";) ", chat.getEditor().getText());
	}

	@Test
	public void theMessagesScrollBarKeepsOneSetOfListenersWhenItsLookIsSetAgain() throws Exception {
		Chat chat = open(new Contact(new Contact2("Fay", "fay@example.org", "", "fay")));
		int[] listeners = new int[3];
		SwingUtilities.invokeAndWait(() -> {
			JScrollBar bar = Components.find(chat.getMessagesList(), JScrollBar.class);
			listeners[0] = bar.getMouseListeners().length;
			// a new look replaces the old one, and the same look is installed again
			bar.setUI(new MessengerScrollBarUI());
			listeners[1] = bar.getMouseListeners().length;
			bar.setUI(bar.getUI());
			listeners[2] = bar.getMouseListeners().length;
		});
		assertEquals("the old look's listeners go with it", listeners[0], listeners[1]);
		assertEquals("the look installed again listens again", listeners[0], listeners[2]);
	}

	@Test
	public void inTheOtherChatModeAMessageStillShowsInTheChat() throws Exception {
		Chat chat = open(new Contact(new Contact2("Gil", "gil@example.org", "", "gil")));
		Chat.sMode = 1;
		try {
			SwingUtilities.invokeAndWait(() -> chat.addMessage(new Notice("hello gil", "Gil", false)));
		} finally {
			Chat.sMode = 0;
		}
		assertTrue(shown(chat), shown(chat).contains("hellogil"));
	}

	@Test
	public void inTheOtherChatModeALinkOpensOnAClickNotOnHover() throws Exception {
		ChatMessagesList list = open(new Contact(new Contact2("Hil", "hil@example.org", "", "hil"))).getMessagesList();
		ByteArrayOutputStream hover = new ByteArrayOutputStream();
		ByteArrayOutputStream click = new ByteArrayOutputStream();
		PrintStream err = System.err;
		Chat.sMode = 1;
		try {
			// the opener fails here with no browser, and its failure names it
			System.setErr(new PrintStream(hover, true));
			list.hyperlinkUpdate(new HyperlinkEvent(list, HyperlinkEvent.EventType.ENTERED, null, "http://localhost/page"));
			System.setErr(new PrintStream(click, true));
			list.hyperlinkUpdate(new HyperlinkEvent(list, HyperlinkEvent.EventType.ACTIVATED, null, "http://localhost/page"));
		} finally {
			System.setErr(err);
			Chat.sMode = 0;
		}
		assertFalse(hover.toString(), hover.toString().contains("BrowserLauncher.openURL"));
		assertTrue(click.toString(), click.toString().contains("BrowserLauncher.openURL"));
	}
}
