package arel;

import java.nio.ByteBuffer;

/** Tells the other side of a call that the user ended it. The message has no fields. */
public class ArlMsgVideoEndOfCall extends ArlMsgVideo {

	/** The message's id (between the cancel, 16, and the call information, 18). */
	public static final short MSG_ID = 17;

	public ArlMsgVideoEndOfCall() {
		super(MSG_ID);
	}

	public ArlMsgVideoEndOfCall(String vFromId, ByteBuffer vMsgBuffer) {
		super(vFromId, vMsgBuffer);
	}
}
