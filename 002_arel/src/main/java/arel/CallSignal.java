package arel;

/**
 * The signal that starts a phone call of a video call: the kind of signal, the call's id, the
 * number called, a text and the caller's address, as the video messages put their strings.
 */
public class CallSignal extends ArlMsgVideo {
	private String callId = null;
	private String number = null;
	private String text = null;
	private String address = null;

	public CallSignal(short kind, String callId, String number, String text, String address) {
		super(kind);
		this.callId = callId;
		this.number = number;
		this.text = text;
		this.address = address;
		try {
			isBuilded = true;
			putString(callId == null ? "" : callId);
			putString(number == null ? "" : number);
			putString(text == null ? "" : text);
			putString(address == null ? "" : address);
		} catch (Exception e) {
			isBuilded = false;
		}
	}

	public String getCallId() {
		return callId;
	}

	public String getNumber() {
		return number;
	}

	public String getText() {
		return text;
	}

	public String getAddress() {
		return address;
	}

	/** The caller's address: his name, trimmed and in lower case. */
	public static String formatAddress(String name) {
		return name == null ? "" : name.trim().toLowerCase();
	}

	/** The call's charge code as the signal carries it. */
	public static String formatCode(short code) {
		return String.valueOf(code);
	}
}
