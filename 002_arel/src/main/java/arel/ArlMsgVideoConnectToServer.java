package arel;

import java.nio.ByteBuffer;

/** Asks the other side of a call to go through the conference server; the field is how. */
public class ArlMsgVideoConnectToServer extends ArlMsgVideo {

	/** The message's id. */
	public static final short MSG_ID = 19;

	private byte mMode = 0;

	public ArlMsgVideoConnectToServer(byte mode) {
		super(MSG_ID);
		mMode = mode;
		try {
			isBuilded = true;
			putByte(mode);
		} catch (Exception e) {
			isBuilded = false;
		}
	}

	public ArlMsgVideoConnectToServer(String vFromId, ByteBuffer vMsgBuffer) {
		super(vFromId, vMsgBuffer);
		try {
			mMode = getByte();
		} catch (Exception e) {
			isBuilded = false;
		}
	}

	public byte getMode() {
		return mMode;
	}
}
