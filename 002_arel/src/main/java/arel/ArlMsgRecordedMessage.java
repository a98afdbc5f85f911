package arel;

import java.nio.ByteBuffer;
import java.util.Base64;

/**
 * The notice of a recorded video message left for the user: the message's id on the server, its
 * subject and when it was recorded. The notice is kept with the received message as its network
 * text ({@link #toMessage(String)} reads it back); who it came from is set from the history item.
 */
public class ArlMsgRecordedMessage extends ArlMsg {

	private String mRMessageId = null;
	private String mSubject = null;
	private long mTime = 0;

	public ArlMsgRecordedMessage(String rMessageId, String subject, long time) {
		super(MSG_RECORDED_MESSAGE);
		mRMessageId = rMessageId;
		mSubject = subject;
		mTime = time;
		isBuilded = true;
	}

	/** The notice a received payload holds. */
	ArlMsgRecordedMessage(byte[] payload) {
		super(MSG_RECORDED_MESSAGE);
		ByteBuffer buffer = readPayload(payload);
		mRMessageId = getString(buffer);
		mSubject = getString(buffer);
		mTime = buffer.getLong();
		isBuilded = true;
	}

	/** The notice that a received message's network text holds (the payload in base64). */
	public static ArlMsgRecordedMessage toMessage(String networkMessage) {
		return new ArlMsgRecordedMessage(Base64.getMimeDecoder().decode(networkMessage.trim()));
	}

	public String getRMessageId() {
		return mRMessageId;
	}

	public String getSubject() {
		return mSubject;
	}

	/** When the message was recorded. */
	public long time() {
		return mTime;
	}

	@Override
	byte[] toPayload() {
		ByteBuffer buffer = newPayload(MSG_RECORDED_MESSAGE);
		buffer = putString(buffer, mRMessageId);
		buffer = putString(buffer, mSubject);
		buffer = putLong(buffer, mTime);
		return buffer.array();
	}
}
