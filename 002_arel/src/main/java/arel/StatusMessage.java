package arel;

/**
 * A notice of a call: its kind, the text the call window's status line shows, the user it is
 * about and the link it offers (0 none).
 */
public class StatusMessage {
	/** A notice about a user the call is placed to (calling, no response). */
	public static final byte CALLING = 0;
	/** A notice of the call itself. */
	public static final byte INFO = 1;
	/** A notice that the call failed. */
	public static final byte ALERT = 2;

	private final byte type;
	private String text = "";
	private String userId = null;
	private short linkType = 0;

	public StatusMessage(byte type) {
		this.type = type;
	}

	public StatusMessage(byte type, String text, String userId) {
		this.type = type;
		this.text = text == null ? "" : text;
		this.userId = userId;
	}

	public StatusMessage(byte type, String text, String userId, short linkType) {
		this(type, text, userId);
		this.linkType = linkType;
	}

	public byte getType() {
		return type;
	}

	public String getText() {
		return text;
	}

	public String getUserId() {
		return userId;
	}

	public short getLinkType() {
		return linkType;
	}

	/** Whether the notice is about the user (case ignored). */
	public boolean isAbout(String id) {
		return id != null && userId != null && userId.equalsIgnoreCase(id);
	}

	@Override
	public String toString() {
		return text;
	}
}
