package arel;

import arel.ui.Theme;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;

/**
 * The list of the chat history window: the messages of the chosen contact a page at a time (sender,
 * text, date, contact), a search field that finds a text in the history as the user types, buttons
 * to find the next occurrence and to end the search, and the page bar under the list
 * ({@link LabelSearchViewController}). What the user does goes to the window
 * ({@link ChatHistoryOperationListener}).
 */
public class ChatHistoryResultsPanel extends JPanel {

	/** Flags read by the helper classes of the list (0: the normal paths). */
	public static int flowFlag = 0;
	public static int controlFlag = 0;
	public static int guardFlag = 0;
	public static int flag = 0;
	public static int mode = 0;
	public static int state = 0;

	private static final int SEARCH_BAR_HEIGHT = 30;
	private static final int HEADER_HEIGHT = 20;
	private static final int CONTROLLER_HEIGHT = 25;

	// what the helper classes of the list draw and lay out
	Image mBackgroundImage = null;
	Image mSearchIconImage = null;
	Color mHeaderBackgdColor = Theme.CAPTION_COLOR;
	int mColumn1Width = 150;
	int mColumn2Width = 330;
	int mColumn3Width = 130;
	int mColumn4Width = 150;
	int mCurrentHeight = 0;
	int mResultsPanelWidth = 0;
	boolean mShowWatermark = false;
	String watermarkText = null;
	String waterMarkOriginalText = "";

	/** The search field (one field under both names). */
	JTextField searchText;
	JTextField searchListFld;
	JButton chatSearchButton;
	JButton chatCancelButton;
	/** Starts the search a moment after the user stopped typing. */
	Timer startSearchTimer;
	JPanel searchPaneCntr;
	ChatHistoryResultsPanel$ResultsView resultPane;
	JPopupMenu popupMenu = null;
	/** Orders the messages of the list. */
	final MessageComparator makeComp = new MessageComparator();
	/** The window, told what the user does. */
	ChatHistoryOperationListener results = null;

	private final LabelSearchViewController mViewController;
	private int mStart = 0;
	private int mEnd = 0;
	private int mTotal = 0;

	public ChatHistoryResultsPanel() {
		super(null);
		setBackground(Theme.BACKGROUND);
		mBackgroundImage = ImageResources.getImage(ImageResources.BACKGROUND_IMAGE);

		searchText = new ChatHistoryResultsPanelSearchField(this);
		searchListFld = searchText;
		searchText.addKeyListener(new ChatHistoryKeyListener(this));
		searchText.addActionListener(new ChatHistoryPanelListener(this));
		add(searchText);
		chatSearchButton = new JButton(">");
		chatSearchButton.addActionListener(new ChatHistoryActionListener3(this));
		chatSearchButton.setEnabled(false);
		add(chatSearchButton);
		chatCancelButton = new JButton("");
		chatCancelButton.addActionListener(new ChatHistoryActionListener3(this));
		chatCancelButton.setEnabled(false);
		add(chatCancelButton);
		startSearchTimer = new Timer(600, e -> performFind());
		startSearchTimer.setRepeats(false);

		searchPaneCntr = new ChatHistoryResultsPanelSearchPane(this, null);
		searchPaneCntr.setBackground(Theme.RESULTS_BACKGROUND);
		add(searchPaneCntr);
		resultPane = new ChatHistoryResultsPanel$ResultsView(this);
		resultPane.getResultsTable().addKeyListener(new ChatHistoryKeyListener2(this));

		mViewController = new LabelSearchViewController(null);
		add(mViewController);
		addComponentListener(new PanelResizeAdapter(this));
	}

	public String getApplicationKey() {
		return "ChatHistory";
	}

	public void applyLanguage() {
		resultPane.applyLanguage();
		mViewController.resize();
	}

	public void setChatHistoryOperationListener(ChatHistoryOperationListener listener) {
		results = listener;
		resultPane.setChatHistoryOperationListener(listener);
		mViewController.setChatHistoryOperationListener(listener);
	}

	/** Tells the listener when another message of the list is chosen. */
	public void addResultSelectionListener(ListSelectionListener listener) {
		resultPane.getResultsTable().getSelectionModel().addListSelectionListener(listener);
	}

	// ------------------------------------------------------------------ the messages

	/**
	 * Shows a page of messages of the contact; the page bar counts it among the total: after the
	 * page shown before it, or before it, as the user paged.
	 */
	public void showChatHistoryMessages(ArrayList messages, Contact contact, int total, boolean found) {
		String threadId = null;
		try {
			threadId = contact.getContact().getId();
		} catch (Exception e) {
		}
		resultPane.showChatHistoryMessages(messages, threadId, found);
		int size = messages == null ? 0 : messages.size();
		if (mEnd == 0 || found) {
			mStart = size == 0 ? 0 : 1;
			mEnd = size;
		} else if (mViewController.getCurrentDirection() == 1) {
			mStart = mEnd + 1;
			mEnd = mEnd + size;
		} else {
			mEnd = mStart - 1;
			mStart = Math.max(1, mStart - size);
		}
		mTotal = total;
		mViewController.showIntervalResults(mStart, mEnd, mTotal, 0);
	}

	public void initResultsView() {
		resultPane.showChatHistoryMessages(null, null, true);
		resultPane.initResultsView();
		resetViewController();
		hideMessage();
	}

	/** The first page came: the page bar and the search are set up for the count of messages. */
	public void initSearchComponentsState(int total) {
		mTotal = total;
		mStart = resultPane.getNumResults() == 0 ? 0 : 1;
		mEnd = resultPane.getNumResults();
		mViewController.showIntervalResults(mStart, mEnd, mTotal, 0);
		setComponentsState(true);
	}

	public void resetViewController() {
		mStart = 0;
		mEnd = 0;
		mTotal = 0;
		mViewController.setCurrentDirection(1);
	}

	public void chatHistoryMessageRemoved(ChatHistoryMessage message) {
		resultPane.chatHistoryMessageRemoved(message);
		mViewController.updateTotalResultsCount(1);
	}

	public ChatHistoryMessage getSelectedHistoryItem() {
		return resultPane.getSelected();
	}

	public int getSelectedHistoryItemRowIndex() {
		return resultPane.getSelectedRowIndex();
	}

	public void setSelectedHistoryItemRow(int row) {
		resultPane.setSelectedRow(row);
	}

	/** The time of the first message of the page (to page back) or of the last (to page on). */
	public long getDirectionItemTime(int direction) {
		ChatHistoryResultsPanel$ChatHistoryResultModel model = model();
		int rows = model.getRowCount();
		if (rows == 0) {
			return 0;
		}
		ChatHistoryMessage message = model.getResultSetAt(direction == 0 ? 0 : rows - 1);
		return message == null ? 0 : message.getTimestamp();
	}

	public boolean isAscendSort() {
		return model().isAscendSort();
	}

	public void setAscendSort(boolean ascending) {
		model().setAscendSort(ascending);
	}

	/** Selects the message a search found. */
	public void updateMessagesList(long time) {
		ChatHistoryResultsPanel$ResultsView.accessUpdateSearchOption(resultPane, time);
	}

	private ChatHistoryResultsPanel$ChatHistoryResultModel model() {
		return (ChatHistoryResultsPanel$ChatHistoryResultModel) resultPane.getResultsTable().getModel();
	}

	/** Removes the chosen messages from the history. */
	void fireRemoveMessageAction(Object source) {
		JTable table = resultPane.getResultsTable();
		int[] rows = table.getSelectedRows();
		ArrayList messages = new ArrayList();
		for (int i = 0; i < rows.length; i++) {
			ChatHistoryMessage message = model().getResultSetAt(rows[i]);
			if (message != null) {
				messages.add(message);
			}
		}
		if (!messages.isEmpty() && results != null) {
			results.onChatHistoryMessagesRemoved(messages, false);
		}
	}

	JPopupMenu createPopupMenu() {
		ChatHistoryResultsPanelPopupMenu menu = new ChatHistoryResultsPanelPopupMenu(this);
		menu.add("Remove", "Remove").addActionListener(e -> fireRemoveMessageAction(e.getSource()));
		return menu;
	}

	// ------------------------------------------------------------------ the search

	public String getSearchText() {
		return searchText.getText();
	}

	/** The search field and its buttons take input, or not. */
	public void setComponentsState(boolean enabled) {
		searchText.setEnabled(enabled);
		chatSearchButton.setEnabled(enabled && hasSearchText());
		chatCancelButton.setEnabled(enabled && hasSearchText());
	}

	/** The buttons of the search work once there is something to search. */
	public void setSearchComponentState(boolean enabled) {
		searchText.setEnabled(true);
		chatSearchButton.setEnabled(enabled && hasSearchText());
		chatCancelButton.setEnabled(enabled && hasSearchText());
	}

	private boolean hasSearchText() {
		String text = searchText.getText();
		return text != null && text.trim().length() > 0;
	}

	/** The text was not found: the search field shows it. */
	void onSearchNotFound() {
		searchText.setForeground(Color.RED);
	}

	void hideMessage() {
		searchText.setForeground(Color.BLACK);
	}

	/** Finds the text typed in the history. */
	private void performFind() {
		if (results != null && hasSearchText()) {
			hideMessage();
			results.onSearchControllerPreformFindClicked(searchText.getText().trim());
		}
	}

	/** Finds the next place of the text after the chosen message. */
	private void findNext(int direction) {
		if (results == null || !hasSearchText()) {
			return;
		}
		ChatHistoryMessage selected = getSelectedHistoryItem();
		hideMessage();
		results.onSearchControllerPreformFindClicked(direction, selected == null ? 0 : selected.getTimestamp());
	}

	/** Enter in the search field: the text is looked for in the messages before the chosen one. */
	void previousList() {
		findNext(0);
	}

	private void clearSearch() {
		startSearchTimer.stop();
		searchText.setText("");
		hideMessage();
		chatSearchButton.setEnabled(false);
		chatCancelButton.setEnabled(false);
		if (results != null) {
			results.setSelectedMessageTextDefault();
		}
	}

	/** Lays the search bar, the list and the page bar out. */
	private void resize() {
		int w = getWidth();
		int h = getHeight();
		searchText.setBounds(4, 4, Math.min(240, Math.max(0, w - 80)), 22);
		chatSearchButton.setBounds(250, 4, 40, 22);
		chatCancelButton.setBounds(294, 4, 40, 22);
		int listHeight = Math.max(0, h - SEARCH_BAR_HEIGHT - CONTROLLER_HEIGHT);
		searchPaneCntr.setBounds(0, SEARCH_BAR_HEIGHT, w, listHeight);
		mResultsPanelWidth = w;
		mCurrentHeight = Math.max(0, listHeight - HEADER_HEIGHT);
		JTableHeader header = resultPane.getResultsTable().getTableHeader();
		header.setBounds(0, 0, w, HEADER_HEIGHT);
		resultPane.setSize(w + 2, mCurrentHeight + 2);
		resultPane.resize();
		JScrollPane scroll = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, resultPane.getResultsTable());
		if (scroll != null) {
			scroll.setLocation(0, HEADER_HEIGHT);
		}
		mViewController.setBounds(0, h - CONTROLLER_HEIGHT, w, CONTROLLER_HEIGHT);
		mViewController.resize();
		searchPaneCntr.revalidate();
		searchPaneCntr.repaint();
	}

	// ------------------------------------------------------------------ entry points for the listener classes

	static void handleAction(ChatHistoryResultsPanel panel, ActionEvent e) {
		if (e.getSource() == panel.chatCancelButton) {
			panel.clearSearch();
		} else {
			panel.findNext(1);
		}
	}

	static void resize(ChatHistoryResultsPanel panel) {
		panel.resize();
	}

	/** The Delete key removes the chosen messages. */
	static void removeMessageOnDeleteKey(ChatHistoryResultsPanel panel, KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
			panel.fireRemoveMessageAction(e.getSource());
		}
	}

	/**
	 * Orders the messages by a column of the list (the date by default), newest first unless turned.
	 */
	static class MessageComparator implements Comparator {

		private short column = 2;
		private boolean ascending = false;

		void setSortColumn(short column) {
			if (this.column == column) {
				ascending = !ascending;
			}
			this.column = column;
		}

		boolean isAscending() {
			return ascending;
		}

		void setAscending(boolean ascending) {
			this.ascending = ascending;
		}

		public int compare(Object a, Object b) {
			ChatHistoryMessage m1 = (ChatHistoryMessage) a;
			ChatHistoryMessage m2 = (ChatHistoryMessage) b;
			int result;
			switch (column) {
			case 0:
				result = String.valueOf(m1.getSubject()).compareToIgnoreCase(String.valueOf(m2.getSubject()));
				break;
			case 1:
				result = String.valueOf(m1.getBody()).compareToIgnoreCase(String.valueOf(m2.getBody()));
				break;
			case 3:
				result = String.valueOf(m1.getSummary()).compareToIgnoreCase(String.valueOf(m2.getSummary()));
				break;
			default:
				result = Long.compare(m1.getTimestamp(), m2.getTimestamp());
				break;
			}
			return ascending ? result : -result;
		}
	}
}
