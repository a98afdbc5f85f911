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
 * The list of the chat history window: newest message first, the Delete key asks the window to
 * remove the chosen message, and the page bar offers the next page (needs a display).
 */
public class ChatHistoryResultsPanelTest {

	static class Window implements ChatHistoryOperationListener {
		final ArrayList<ChatHistoryMessage> removed = new ArrayList<ChatHistoryMessage>();

		public void onSearchTextUpdated(String text) {
		}

		int direction = -1;

		public void onSearchControllerDirectionClicked(int direction) {
			this.direction = direction;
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

	@Test
	public void aRemovedMessageLeavesTheOtherMessagesOfItsSender() throws Exception {
		ChatHistoryMessage older = new ChatHistoryMessage(1000L, "me", "ann", "ann", "first");
		ChatHistoryMessage newer = new ChatHistoryMessage(2000L, "me", "ann", "ann", "second");
		ArrayList<ChatHistoryMessage> page = new ArrayList<ChatHistoryMessage>();
		page.add(older);
		page.add(newer);
		SwingUtilities.invokeAndWait(() -> {
			ChatHistoryResultsPanel panel = new ChatHistoryResultsPanel();
			panel.showChatHistoryMessages(page, null, 2, false);
			panel.chatHistoryMessageRemoved(older);
			JTable table = panel.resultPane.getResultsTable();
			assertEquals(1, table.getRowCount());
			assertEquals("second", table.getValueAt(0, 1));
		});
	}

	@Test
	public void aPageShortOfTheTotalOffersTheNextPage() throws Exception {
		Window window = new Window();
		ArrayList<ChatHistoryMessage> page = new ArrayList<ChatHistoryMessage>();
		page.add(new ChatHistoryMessage(1000L, "me", "me", "ann", "first"));
		SwingUtilities.invokeAndWait(() -> {
			ChatHistoryResultsPanel panel = new ChatHistoryResultsPanel();
			panel.setChatHistoryOperationListener(window);
			panel.showChatHistoryMessages(page, null, 5, false);
			for (java.awt.Component bar : panel.getComponents()) {
				for (java.awt.Component c : bar instanceof LabelSearchViewController
						? ((LabelSearchViewController) bar).getComponents() : new java.awt.Component[0]) {
					if (c instanceof javax.swing.JButton && c.isVisible()
							&& ((javax.swing.JButton) c).getActionListeners()[0] instanceof LabelSearchActionListener2) {
						((javax.swing.JButton) c).doClick();
					}
				}
			}
		});
		assertEquals(1, window.direction);
	}
}
