package arel;

/**
 * A closed set of StatusCode constants: the class is final and the constructor private, so only
 * the nine static fields here exist. Each constant carries a text that toString returns. Six take
 * their text from the labels array built in the static block; the three button codes have null
 * text. Since equals is not overridden, codes compare by identity.
 */
public final class StatusCode {
	private String text;
	public static final StatusCode ALPHA;
	public static final StatusCode BETA;
	public static final StatusCode GAMMA;
	public static final StatusCode DELTA;
	public static final StatusCode EPSILON;
	public static final StatusCode ZETA;
	/** The codes of the call, chat and send-files buttons (SeeUController), read by SeeUMainFrame. */
	public static final StatusCode START_VIDEO_CALL = new StatusCode(null);
	/**
	 * These initializers run in declaration order before the static block, so the three button
	 * codes exist before labels is built.
	 */
	public static final StatusCode START_CHAT = new StatusCode(null);
	public static final StatusCode SEND_FILES = new StatusCode(null);
	private static final String[] labels;
	static {
		String[] decoded = new String[6];
		char[] chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; i++) {
			chars[i] = (char)(chars[i] ^ xorKey(i));
		}
		decoded[0] = new String(chars).intern();

		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; i++) {
			chars[i] = (char)(chars[i] ^ xorKey(i));
		}
		decoded[1] = new String(chars).intern();

		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; i++) {
			chars[i] = (char)(chars[i] ^ xorKey(i));
		}
		decoded[2] = new String(chars).intern();

		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; i++) {
			chars[i] = (char)(chars[i] ^ xorKey(i));
		}
		decoded[3] = new String(chars).intern();

		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; i++) {
			chars[i] = (char)(chars[i] ^ xorKey(i));
		}
		decoded[4] = new String(chars).intern();

		chars = "".toCharArray();
		for (int i = 0, l = chars.length; i < l; i++) {
			chars[i] = (char)(chars[i] ^ xorKey(i));
		}
		decoded[5] = new String(chars).intern();
		labels = decoded;
		// Each label is used once: ZETA takes index 0, ALPHA 1, DELTA 2, EPSILON 3, BETA 4 and
		// GAMMA 5.
		ALPHA = new StatusCode(labels[1]);
		BETA = new StatusCode(labels[4]);
		GAMMA = new StatusCode(labels[5]);
		DELTA = new StatusCode(labels[2]);
		EPSILON = new StatusCode(labels[3]);
		ZETA = new StatusCode(labels[0]);
	}
	private static int xorKey(final int i) {
		switch (i % 5) {
		case 0:
			return 126;
		case 1:
			return 54;
		case 2:
			return 100;
		case 3:
			return 83;
		default:
			return 123;
		}
	}
	/**
	 * A null text is stored as-is and later returned by toString.
	 */
	private StatusCode(final String text) {
		this.text = null;
		this.text = text;
	}
	@Override
	public String toString() {
		return this.text;
	}
}
