package arel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * A message of the program's own between two users, carried inside a chat-server message: a
 * binary payload of little-endian fields (an int size of the whole payload, a short message id,
 * then the message's fields; a string is an int count of characters followed by the characters
 * in UTF-16), sent as base64 text. The video-call messages ({@link ArlMsgVideo} and its kin) build
 * their payload themselves; the recorded-message and sent-files notices build it with the
 * helpers here. {@link #fromPayload(String, String)} turns a received payload back into its message.
 */
public class ArlMsg extends JabberMessage {

	/** The id of a recorded video message notice ({@link ArlMsgRecordedMessage}). */
	public static final short MSG_RECORDED_MESSAGE = 30;
	/** The id of a sent-files notice ({@link ArlMsgSendFiles}). */
	public static final short MSG_SEND_FILES = 31;

	/** Whether the payload was built (or read) whole. */
	protected boolean isBuilded = false;
	/** Who the message came from. */
	protected String mFrom = null;
	protected short mServiceId = 0;
	private String mUserId = null;

	public ArlMsg(short serviceId) {
		super(7, null);
		mServiceId = serviceId;
	}

	public short getServiceId() {
		return mServiceId;
	}

	public boolean isBuilded() {
		return isBuilded;
	}

	public String getFrom() {
		return mFrom;
	}

	public String getUserId() {
		return mUserId;
	}

	public void setUserId(String userId) {
		mUserId = userId;
	}

	/**
	 * The message's text for the chat server: the opening the message gives (its addressing), the
	 * header of the payload, and the payload in base64.
	 */
	public String buildArlMsg(String opening, byte[] payload, String header) {
		return opening + header + Base64.getEncoder().encodeToString(payload);
	}

	/** The payload, for a message built with the helpers below; null where the message gives its text itself. */
	byte[] toPayload() {
		return null;
	}

	@Override
	public String getMessageXml() {
		if (mMessageXml == null) {
			byte[] payload = toPayload();
			if (payload != null) {
				mMessageXml = buildArlMsg("", payload, "");
			}
		}
		return mMessageXml;
	}

	// ------------------------------------------------------------------ the payload

	/** A new payload: the size and the id. */
	protected static ByteBuffer newPayload(short id) {
		ByteBuffer buffer = ByteBuffer.allocate(6);
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		buffer.putInt(6);
		buffer.putShort(id);
		return buffer;
	}

	/** The payload with more bytes at its end, its size field brought up to date. */
	protected static ByteBuffer putBytes(ByteBuffer buffer, byte[] bytes) {
		byte[] old = buffer.array();
		ByteBuffer grown = ByteBuffer.allocate(old.length + bytes.length);
		grown.order(ByteOrder.LITTLE_ENDIAN);
		grown.put(old);
		grown.put(bytes);
		grown.putInt(0, grown.capacity());
		return grown;
	}

	protected static ByteBuffer putString(ByteBuffer buffer, String value) {
		if (value == null) {
			value = "";
		}
		byte[] chars = value.getBytes(StandardCharsets.UTF_16LE);
		ByteBuffer field = ByteBuffer.allocate(4 + chars.length);
		field.order(ByteOrder.LITTLE_ENDIAN);
		field.putInt(value.length());
		field.put(chars);
		return putBytes(buffer, field.array());
	}

	protected static ByteBuffer putInt(ByteBuffer buffer, int value) {
		ByteBuffer field = ByteBuffer.allocate(4);
		field.order(ByteOrder.LITTLE_ENDIAN);
		field.putInt(value);
		return putBytes(buffer, field.array());
	}

	protected static ByteBuffer putLong(ByteBuffer buffer, long value) {
		ByteBuffer field = ByteBuffer.allocate(8);
		field.order(ByteOrder.LITTLE_ENDIAN);
		field.putLong(value);
		return putBytes(buffer, field.array());
	}

	protected static String getString(ByteBuffer buffer) {
		int count = buffer.getInt();
		if (count < 0 || (long) count * 2 > buffer.remaining()) {
			throw new IllegalArgumentException("bad string length " + count);
		}
		byte[] chars = new byte[count * 2];
		buffer.get(chars);
		return new String(chars, StandardCharsets.UTF_16LE);
	}

	/** A received payload, its size and id read: the buffer stands at the first field. */
	protected static ByteBuffer readPayload(byte[] bytes) {
		ByteBuffer buffer = ByteBuffer.wrap(bytes);
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		int size = buffer.getInt();
		if (size != bytes.length) {
			throw new IllegalArgumentException("payload size " + size + " of " + bytes.length + " bytes");
		}
		buffer.getShort();
		return buffer;
	}

	/**
	 * The message a received payload (base64 text) holds, by its id; null when the text is no
	 * payload.
	 */
	public static ArlMsg fromPayload(String fromId, String text) {
		try {
			byte[] bytes = Base64.getMimeDecoder().decode(text.trim());
			ByteBuffer buffer = ByteBuffer.wrap(bytes);
			buffer.order(ByteOrder.LITTLE_ENDIAN);
			if (bytes.length < 6 || buffer.getInt(0) != bytes.length) {
				return null;
			}
			short id = buffer.getShort(4);
			ArlMsg msg;
			switch (id) {
			case MSG_RECORDED_MESSAGE:
				msg = new ArlMsgRecordedMessage(bytes);
				break;
			case MSG_SEND_FILES:
				msg = new ArlMsgSendFiles(bytes);
				break;
			case ArlMsgContactList.MSG_ID:
				msg = new ArlMsgContactList(bytes);
				break;
			case 10:
			case 26:
			case 28:
				msg = new ArlMessageQueryCall(fromId, buffer, id);
				break;
			case 11:
				msg = new ArlMsgVideoCalleeInfo(fromId, buffer);
				break;
			case 15:
			case 27:
			case 29:
				msg = new ArlMsgVideoCallAnswer(fromId, buffer);
				break;
			case 16:
				msg = new ArlMsgVideoCallCancel(fromId, buffer);
				break;
			case ArlMsgVideoEndOfCall.MSG_ID:
				msg = new ArlMsgVideoEndOfCall(fromId, buffer);
				break;
			case 18:
				msg = new ArlMsgVideoCallInfo(fromId, buffer);
				break;
			case ArlMsgVideoConnectToServer.MSG_ID:
				msg = new ArlMsgVideoConnectToServer(fromId, buffer);
				break;
			default:
				msg = new ArlMsgVideo(fromId, buffer);
				break;
			}
			msg.mFrom = fromId;
			if (msg.getUserId() == null) {
				msg.setUserId(fromId);
			}
			return msg;
		} catch (Exception e) {
			return null;
		}
	}
}
