package arel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The last message of an NTLM sign-in at a proxy (type 3): the answer to the proxy's challenge
 * (the NTLM response, worked out from the password) with the user, domain and workstation.
 */
class ActivationCodec extends BaseCodec {

	private final HandshakeHeader challenge;
	private byte[] response = null;
	private String user = null;
	private String domain = null;
	private String workstation = null;

	ActivationCodec(ControllerSet set, HandshakeHeader challenge) {
		super(set, null);
		this.challenge = challenge;
		messageType = 3;
		flags = (challenge.isEncrypted() ? NEGOTIATE_UNICODE : NEGOTIATE_OEM) | REQUEST_TARGET | NEGOTIATE_NTLM | NEGOTIATE_ALWAYS_SIGN;
	}

	/** Works out the answer to the challenge from the password; false when it could not be. */
	public boolean verifyCode(String password) {
		try {
			byte[] hash = new byte[21];
			System.arraycopy(md4(bytesOf(password == null ? "" : password, true)), 0, hash, 0, 16);
			byte[] nonce = challenge.getSendNonce();
			response = new byte[24];
			for (int i = 0; i < 3; i++) {
				Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
				des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(desKey(hash, i * 7), "DES"));
				System.arraycopy(des.doFinal(nonce), 0, response, i * 8, 8);
			}
			return true;
		} catch (Exception e) {
			response = null;
			return false;
		}
	}

	/** The user. */
	public void setPhone(String user) {
		this.user = user;
	}

	/** The domain. */
	public void setName(String domain) {
		this.domain = domain;
	}

	/** The workstation. */
	public void setEmail(String workstation) {
		this.workstation = workstation;
	}

	public byte[] serialize() {
		boolean unicode = challenge.isEncrypted();
		byte[] answer = response == null ? new byte[0] : response;
		byte[] domainBytes = bytesOf(domain, unicode);
		byte[] userBytes = bytesOf(user, unicode);
		byte[] stationBytes = bytesOf(workstation, unicode);
		int offset = 64;
		ByteBuffer message = ByteBuffer.allocate(offset + 2 * answer.length + domainBytes.length + userBytes.length + stationBytes.length)
				.order(ByteOrder.LITTLE_ENDIAN);
		message.put(SIGNATURE);
		message.putInt(messageType);
		putBuffer(message, answer.length, offset);
		putBuffer(message, answer.length, offset + answer.length);
		int at = offset + 2 * answer.length;
		putBuffer(message, domainBytes.length, at);
		putBuffer(message, userBytes.length, at + domainBytes.length);
		putBuffer(message, stationBytes.length, at + domainBytes.length + userBytes.length);
		putBuffer(message, 0, message.capacity());
		message.putInt(flags);
		message.put(answer);
		message.put(answer);
		message.put(domainBytes);
		message.put(userBytes);
		message.put(stationBytes);
		return message.array();
	}

	/** The DES key made of the seven bytes at the offset (each byte seven bits, the eighth for parity). */
	private static byte[] desKey(byte[] bytes, int offset) {
		byte[] k = new byte[8];
		int b0 = bytes[offset] & 0xff, b1 = bytes[offset + 1] & 0xff, b2 = bytes[offset + 2] & 0xff, b3 = bytes[offset + 3] & 0xff;
		int b4 = bytes[offset + 4] & 0xff, b5 = bytes[offset + 5] & 0xff, b6 = bytes[offset + 6] & 0xff;
		k[0] = (byte)b0;
		k[1] = (byte)((b0 << 7) | (b1 >>> 1));
		k[2] = (byte)((b1 << 6) | (b2 >>> 2));
		k[3] = (byte)((b2 << 5) | (b3 >>> 3));
		k[4] = (byte)((b3 << 4) | (b4 >>> 4));
		k[5] = (byte)((b4 << 3) | (b5 >>> 5));
		k[6] = (byte)((b5 << 2) | (b6 >>> 6));
		k[7] = (byte)(b6 << 1);
		for (int i = 0; i < 8; i++)
			k[i] &= (byte)0xfe;
		return k;
	}

	/** MD4 (RFC 1320), which the NTLM hash of a password is. */
	static byte[] md4(byte[] input) {
		int length = input.length;
		int padded = ((length + 8) / 64 + 1) * 64;
		byte[] data = new byte[padded];
		System.arraycopy(input, 0, data, 0, length);
		data[length] = (byte)0x80;
		long bits = (long)length * 8L;
		for (int i = 0; i < 8; i++)
			data[padded - 8 + i] = (byte)(bits >>> (8 * i));
		int a = 0x67452301, b = 0xefcdab89, c = 0x98badcfe, d = 0x10325476;
		int[] x = new int[16];
		int[] order2 = { 0, 4, 8, 12, 1, 5, 9, 13, 2, 6, 10, 14, 3, 7, 11, 15 };
		int[] order3 = { 0, 8, 4, 12, 2, 10, 6, 14, 1, 9, 5, 13, 3, 11, 7, 15 };
		int[] s1 = { 3, 7, 11, 19 }, s2 = { 3, 5, 9, 13 }, s3 = { 3, 9, 11, 15 };
		for (int block = 0; block < padded; block += 64) {
			for (int i = 0; i < 16; i++)
				x[i] = (data[block + 4 * i] & 0xff) | (data[block + 4 * i + 1] & 0xff) << 8 | (data[block + 4 * i + 2] & 0xff) << 16
						| (data[block + 4 * i + 3] & 0xff) << 24;
			int aa = a, bb = b, cc = c, dd = d;
			for (int i = 0; i < 16; i++) {
				int t = Integer.rotateLeft(a + ((b & c) | (~b & d)) + x[i], s1[i % 4]);
				a = d; d = c; c = b; b = t;
			}
			for (int i = 0; i < 16; i++) {
				int t = Integer.rotateLeft(a + ((b & c) | (b & d) | (c & d)) + x[order2[i]] + 0x5a827999, s2[i % 4]);
				a = d; d = c; c = b; b = t;
			}
			for (int i = 0; i < 16; i++) {
				int t = Integer.rotateLeft(a + (b ^ c ^ d) + x[order3[i]] + 0x6ed9eba1, s3[i % 4]);
				a = d; d = c; c = b; b = t;
			}
			a += aa; b += bb; c += cc; d += dd;
		}
		byte[] digest = new byte[16];
		int[] words = { a, b, c, d };
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				digest[4 * i + j] = (byte)(words[i] >>> (8 * j));
		return digest;
	}
}
