package arel;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The edit menu of the chat's typing area, and the font dialog of the chats (needs a display).
 */
public class ChatTextMenuTest {

	private static JMenuItem item(ChatTextMenu menu, Class<?> listener) {
		for (Component c : menu.getComponents()) {
			if (c instanceof JMenuItem) {
				for (ActionListener l : ((JMenuItem) c).getActionListeners()) {
					if (listener.isInstance(l)) {
						return (JMenuItem) c;
					}
				}
			}
		}
		throw new AssertionError("no item for " + listener);
	}

	@Test
	public void selectAllThenDeleteEmptiesTheTypingArea() throws Exception {
		Contact2 me = new Contact2("Me", "me@example.org", "", "me");
		Chat.setCurrentUser(new Contact(me));
		Chat[] chat = new Chat[1];
		SwingUtilities.invokeAndWait(() -> {
			chat[0] = new Chat(new Contact(new Contact2("Fay", "fay@example.org", "", "fay")));
			EditorPaneLinkDetector editor = chat[0].getEditor();
			editor.setText("one two");
			ChatTextMenu menu = new ChatTextMenu(editor, true);
			item(menu, ChatTextMenuActionListener2.class).doClick();
			assertEquals(0, editor.getSelectionStart());
			item(menu, ChatTextMenuActionListener.class).doClick();
		});
		assertEquals("", chat[0].getEditor().getText().trim());
	}

	@Test
	public void theFontConfirmedInTheDialogBecomesTheChatsFont() throws Exception {
		Chat[] chat = new Chat[1];
		Font font = new Font("Dialog", Font.BOLD, 17);
		SwingUtilities.invokeAndWait(() -> {
			chat[0] = new Chat(new Contact(new Contact2("Gus", "gus@example.org", "", "gus")));
			ChatFontDialog dialog = new ChatFontDialog(chat[0]);
			dialog.setSelectedFont(font);
			ChatFontDialog.onOKClick(dialog);
			Chat.setChatFont(dialog.getSelectedFont());
		});
		assertEquals(font, Chat.mChatFont);
		assertEquals(font, chat[0].getEditor().getFont());
		assertEquals(font, chat[0].getMessagesList().getChatContentList().getFont());
	}
}
