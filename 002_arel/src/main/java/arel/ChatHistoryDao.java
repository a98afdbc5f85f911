package arel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * The queries of the chat history over the connection of the {@link ChatHistoryManager}: a table of
 * messages (time, user, sender, contact, text). Every value goes in as a parameter. A page holds
 * {@link #PAGE_SIZE} messages; the count of the last query and the time of the last message found
 * by a search are kept for the manager.
 */
class ChatHistoryDao {

	static final int PAGE_SIZE = 50;

	private static final String COLUMNS = "msg_time, account, sender, contact, body";

	private int lastCount = 0;
	private long lastSearchTime = 0;

	ChatHistoryDao() {
	}

	private Connection connection() {
		return ChatHistoryManager.getInstance().getConnection();
	}

	void insertMessage(ChatHistoryMessage message) throws Exception {
		try (PreparedStatement st = connection().prepareStatement(
				"INSERT INTO chat_history (" + COLUMNS + ") VALUES (?, ?, ?, ?, ?)")) {
			st.setLong(1, message.getTimestamp());
			st.setString(2, message.getAccount());
			st.setString(3, message.getSender());
			st.setString(4, message.getThreadId());
			st.setString(5, message.getBody());
			st.executeUpdate();
		}
	}

	/** Removes the messages of the given times. */
	void deleteByIds(ArrayList ids) throws Exception {
		try (PreparedStatement st = connection().prepareStatement("DELETE FROM chat_history WHERE msg_time = ?")) {
			for (int i = 0; i < ids.size(); i++) {
				st.setLong(1, Long.parseLong(ids.get(i).toString()));
				st.executeUpdate();
			}
		}
	}

	void deleteUserHistory(String contact, String account) throws Exception {
		try (PreparedStatement st = connection().prepareStatement(
				"DELETE FROM chat_history WHERE contact = ? AND account = ?")) {
			st.setString(1, contact);
			st.setString(2, account);
			st.executeUpdate();
		}
	}

	void deleteAll() throws Exception {
		try (PreparedStatement st = connection().prepareStatement("DELETE FROM chat_history")) {
			st.executeUpdate();
		}
	}

	int countMessages() throws Exception {
		try (PreparedStatement st = connection().prepareStatement("SELECT COUNT(*) FROM chat_history");
				ResultSet rs = st.executeQuery()) {
			return rs.next() ? rs.getInt(1) : 0;
		}
	}

	/** The contacts that have a history. */
	ArrayList<String> getAllContacts() throws Exception {
		ArrayList<String> contacts = new ArrayList<String>();
		try (PreparedStatement st = connection().prepareStatement(
				"SELECT DISTINCT contact FROM chat_history ORDER BY contact");
				ResultSet rs = st.executeQuery()) {
			while (rs.next()) {
				contacts.add(rs.getString(1));
			}
		}
		return contacts;
	}

	/**
	 * One page of the messages with the contact within the period: from the given time on, the next
	 * page in the order (direction 1) or the one before it (direction 0); from the start of the
	 * order when no time is given.
	 */
	ArrayList<ChatHistoryMessage> queryPage(String contact, String account, long startTime, int direction,
			boolean ascending, int period, boolean firstPage) throws Exception {
		long from = HistoryFilterRequest.periodStart(period, System.currentTimeMillis());
		String where = " WHERE contact = ? AND account = ? AND msg_time >= ?";
		try (PreparedStatement st = connection().prepareStatement("SELECT COUNT(*) FROM chat_history" + where)) {
			st.setString(1, contact);
			st.setString(2, account);
			st.setLong(3, from);
			try (ResultSet rs = st.executeQuery()) {
				lastCount = rs.next() ? rs.getInt(1) : 0;
			}
		}
		boolean later = ascending == (direction != 0);
		String sql = "SELECT " + COLUMNS + " FROM chat_history" + where
				+ (startTime > 0 ? (later ? " AND msg_time > ?" : " AND msg_time < ?") : "")
				+ " ORDER BY msg_time " + (later ? "ASC" : "DESC");
		try (PreparedStatement st = connection().prepareStatement(sql)) {
			st.setString(1, contact);
			st.setString(2, account);
			st.setLong(3, from);
			if (startTime > 0) {
				st.setLong(4, startTime);
			}
			return readPage(st, later != ascending);
		}
	}

	/**
	 * All the messages (for saving), or the page of the chat of the first message that holds the text,
	 * from the given time on in the direction; the time of that message is kept.
	 */
	ArrayList<ChatHistoryMessage> queryFiltered(boolean all, String text, long startTime, int direction,
			boolean ascending, boolean firstPage) throws Exception {
		if (all) {
			try (PreparedStatement st = connection().prepareStatement(
					"SELECT " + COLUMNS + " FROM chat_history ORDER BY msg_time " + (ascending ? "ASC" : "DESC"))) {
				ArrayList<ChatHistoryMessage> messages = read(st, Integer.MAX_VALUE);
				lastCount = messages.size();
				return messages;
			}
		}
		boolean later = ascending == (direction != 0);
		ChatHistoryMessage found = null;
		try (PreparedStatement st = connection().prepareStatement("SELECT " + COLUMNS + " FROM chat_history"
				+ " WHERE body LIKE ? AND msg_time " + (later ? ">" : "<") + " ?"
				+ " ORDER BY msg_time " + (later ? "ASC" : "DESC"))) {
			st.setString(1, "%" + text + "%");
			st.setLong(2, startTime > 0 ? startTime : (later ? 0 : Long.MAX_VALUE));
			ArrayList<ChatHistoryMessage> hits = read(st, 1);
			found = hits.isEmpty() ? null : hits.get(0);
		}
		lastSearchTime = found == null ? 0 : found.getTimestamp();
		if (found == null) {
			lastCount = 0;
			return new ArrayList<ChatHistoryMessage>();
		}
		return queryPage(found.getThreadId(), found.getAccount(), found.getTimestamp() + (ascending ? -1 : 1), 1,
				ascending, HistoryFilterRequest.PERIOD_DAYS.length - 1, firstPage);
	}

	/** The number of messages the last query had in all. */
	int countResults(String what) {
		return lastCount;
	}

	/** The time of the message the last search found (0: none). */
	long lastSearchTime() {
		return lastSearchTime;
	}

	private ArrayList<ChatHistoryMessage> readPage(PreparedStatement st, boolean reverse) throws Exception {
		ArrayList<ChatHistoryMessage> page = read(st, PAGE_SIZE);
		if (reverse) {
			java.util.Collections.reverse(page);
		}
		return page;
	}

	private static ArrayList<ChatHistoryMessage> read(PreparedStatement st, int max) throws Exception {
		ArrayList<ChatHistoryMessage> messages = new ArrayList<ChatHistoryMessage>();
		if (max != Integer.MAX_VALUE) {
			st.setMaxRows(max);
		}
		try (ResultSet rs = st.executeQuery()) {
			while (rs.next() && messages.size() < max) {
				messages.add(new ChatHistoryMessage(rs.getLong(1), rs.getString(2), rs.getString(3), rs.getString(4),
						rs.getString(5)));
			}
		}
		return messages;
	}
}
