package arel;

/**
 * The part common to the messages of an NTLM sign-in at a proxy: the signature each starts with,
 * the message's type and its flags.
 */
abstract class BaseCodec {

	static final byte[] SIGNATURE = { 'N', 'T', 'L', 'M', 'S', 'S', 'P', 0 };

	static final int NEGOTIATE_UNICODE = 0x1;
	static final int NEGOTIATE_OEM = 0x2;
	static final int REQUEST_TARGET = 0x4;
	static final int NEGOTIATE_NTLM = 0x200;
	static final int DOMAIN_SUPPLIED = 0x1000;
	static final int WORKSTATION_SUPPLIED = 0x2000;
	static final int NEGOTIATE_ALWAYS_SIGN = 0x8000;

	final ControllerSet set;
	protected int messageType = 0;
	protected int flags = 0;

	BaseCodec(ControllerSet set, HeaderAccessTag tag) {
		this.set = set;
	}

	protected boolean isValidMagic(byte[] magic) {
		return java.util.Arrays.equals(magic, SIGNATURE);
	}

	/** The bytes of a text as the message carries it: UTF-16LE, or the OEM set. */
	static byte[] bytesOf(String text, boolean unicode) {
		if (text == null)
			return new byte[0];
		try {
			return text.getBytes(unicode ? "UTF-16LE" : "US-ASCII");
		} catch (Exception e) {
			return text.getBytes();
		}
	}

	/** Writes the security buffer of a field (its length twice and its offset). */
	static void putBuffer(java.nio.ByteBuffer message, int length, int offset) {
		message.putShort((short)length);
		message.putShort((short)length);
		message.putInt(offset);
	}
}
