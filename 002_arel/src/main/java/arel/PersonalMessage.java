package arel;

/** A contact's personal (status) message. */
public class PersonalMessage extends JabberMessage {

	private final String mUserId;
	private final String mText;

	public PersonalMessage(String userId, String text) {
		super(13, "");
		mUserId = userId;
		mText = text;
	}

	public String getUserId() {
		return mUserId;
	}

	public String getText() {
		return mText;
	}
}
