package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The list of the chat history window: newest message first, and the Delete key asks the window to
 * remove the chosen message (needs a display).
 */
public class ChatHistoryResultsPanelTest {

	static class Window implements ChatHistoryOperationListener {
		final ArrayList<ChatHistoryMessage> removed = new ArrayList<ChatHistoryMessage>();

		public void onSearchTextUpdated(String text) {
		}

		public void onSearchControllerDirectionClicked(int direction) {
		}

		public void onSearchControllerColumnClicked() {
		}

		public void onSearchControllerPreformFindClicked(String text) {
		}

		public void onSearchControllerPreformFindClicked(int direction, long time) {
		}

		public void onChatHistoryMessagesRemoved(ArrayList<ChatHistoryMessage> messages, boolean fromServer) {
			removed.addAll(messages);
		}

		public void setSelectedMessageTextDefault() {
		}
	}

	@Test
	public void deleteRemovesTheChosenMessageOfTheNewestFirstList() throws Exception {
		Window window = new Window();
		ChatHistoryMessage older = new ChatHistoryMessage(1000L, "me", "me", "ann", "first");
		ChatHistoryMessage newer = new ChatHistoryMessage(2000L, "me", "ann", "ann", "second");
		ArrayList<ChatHistoryMessage> page = new ArrayList<ChatHistoryMessage>();
		page.add(older);
		page.add(newer);
		SwingUtilities.invokeAndWait(() -> {
			ChatHistoryResultsPanel panel = new ChatHistoryResultsPanel();
			panel.setChatHistoryOperationListener(window);
			panel.showChatHistoryMessages(page, null, 2, false);
			assertSame(newer, panel.getSelectedHistoryItem());
			JTable table = panel.resultPane.getResultsTable();
			assertEquals("first", table.getValueAt(1, 1));
			KeyEvent delete = new KeyEvent(table, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
			for (KeyListener l : table.getKeyListeners()) {
				l.keyPressed(delete);
			}
		});
		assertEquals(1, window.removed.size());
		assertSame(newer, window.removed.get(0));
	}
}
