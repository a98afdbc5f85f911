package arel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The first message of an NTLM sign-in at a proxy (type 1): what the client can, and its domain and workstation. */
class PrimaryHandler extends BaseCodec {

	private String domain = null;
	private String workstation = null;

	PrimaryHandler(ControllerSet set) {
		super(set, null);
		messageType = 1;
		flags = NEGOTIATE_UNICODE | NEGOTIATE_OEM | REQUEST_TARGET | NEGOTIATE_NTLM | NEGOTIATE_ALWAYS_SIGN;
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
		byte[] domainBytes = bytesOf(domain == null ? null : domain.toUpperCase(), false);
		byte[] stationBytes = bytesOf(workstation == null ? null : workstation.toUpperCase(), false);
		int messageFlags = flags | (domainBytes.length > 0 ? DOMAIN_SUPPLIED : 0) | (stationBytes.length > 0 ? WORKSTATION_SUPPLIED : 0);
		ByteBuffer message = ByteBuffer.allocate(32 + domainBytes.length + stationBytes.length).order(ByteOrder.LITTLE_ENDIAN);
		message.put(SIGNATURE);
		message.putInt(messageType);
		message.putInt(messageFlags);
		putBuffer(message, domainBytes.length, 32 + stationBytes.length);
		putBuffer(message, stationBytes.length, 32);
		message.put(stationBytes);
		message.put(domainBytes);
		return message.array();
	}
}
