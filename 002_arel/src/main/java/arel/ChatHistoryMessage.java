package arel;

import java.text.DateFormat;
import java.util.Date;

/**
 * One message of the chat history: when it was sent, by whom, in the chat with which contact (the
 * thread of the message) and its text. The history window lists it as sender, text, date and
 * contact.
 */
public class ChatHistoryMessage {

	private final long timestamp;
	private final String account;
	private final String sender;
	private final String contact;
	private final String body;
	private boolean currentThread = false;

	/**
	 * @param timestamp when the message was sent (ms)
	 * @param account the user whose history holds it
	 * @param sender who wrote it
	 * @param contact the contact of the chat
	 * @param body its text
	 */
	public ChatHistoryMessage(long timestamp, String account, String sender, String contact, String body) {
		this.timestamp = timestamp;
		this.account = account;
		this.sender = sender;
		this.contact = contact;
		this.body = body;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getAccount() {
		return account;
	}

	public String getSender() {
		return sender;
	}

	public String getBody() {
		return body;
	}

	/** The chat the message belongs to: the contact's id. */
	public String getThreadId() {
		return contact;
	}

	/** The first column of the history: who wrote the message. */
	public String getSubject() {
		return sender;
	}

	/** The last column of the history: with whom the chat was. */
	public String getSummary() {
		return contact;
	}

	public String getDateText() {
		return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(timestamp));
	}

	/** Marks the message as one of the chat the history shows. */
	public void setCurrentThread(boolean current) {
		currentThread = current;
	}

	/** A message of another chat than the one shown (a search can find one) is told apart. */
	public boolean isUnread() {
		return !currentThread;
	}

	/** The line of the message in a saved history file. */
	public String getExportLine() {
		return getDateText() + " " + sender + ": " + (body == null ? "" : body);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ChatHistoryMessage)) {
			return false;
		}
		ChatHistoryMessage m = (ChatHistoryMessage) o;
		return m.timestamp == timestamp && String.valueOf(m.contact).equals(String.valueOf(contact));
	}

	@Override
	public int hashCode() {
		return (int) (timestamp ^ (timestamp >>> 32));
	}
}
