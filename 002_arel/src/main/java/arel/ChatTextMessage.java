package arel;

import arel.ui.JRFrame;

/**
 * <code>ChatTextMessage</code>
 * 
 */
public class ChatTextMessage extends JabberChatMessage 
{
	private String mFrom = null;
	private String mTo = null;
	private String mBody = null;
	private String mChatId = null;
	private boolean mIsOffline = false;

	/**
	 * Creates new instance of <code>ChatTextMessage</code>
	 * 
	 * @param body
	 *            the message body
	 * @param from
	 *            the sender
	 * @param to
	 *            the recipient
	 * @param chatId
	 *            the chat id
	 */
	public ChatTextMessage(String body, String from, String to, String chatId)
	{
		// set message type
		super(4, from);
        // sLegacyFlag is read before anything else, so the flag change at the end is based on its
        // value at entry.
        boolean buildFlag = JabberChatMessage.sLegacyFlag;
		mFrom = from;
		mTo = to;
		mBody = ObfuscatedStrings.stripMarkers(body);
		mChatId = chatId;
		mIsOffline = false;
		// With sLegacyFlag set, the chat id is inserted unescaped and without its wrapping pieces;
		// otherwise a null chat id adds nothing and a non-null one is escaped and wrapped.
		// Example: chat id x&y gives strings[1] + "x&amp;y" + strings[4].
		mMessageXml = mMessageXml + strings[6] + escapeXml(mTo) + strings[3] + escapeXml(mFrom) + strings[2] //$NON-NLS-5$ //$NON-NLS-4$ //$NON-NLS-3$ //$NON-NLS-2$
				+ ((JabberChatMessage.sLegacyFlag) ? mChatId : ((mChatId != null) ? (strings[1] + escapeXml(mChatId) + strings[4]) : "")) + strings[5] + escapeXml(mBody) + strings[0]; //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$

		// When JRFrame.sBranchFlag is set, sLegacyFlag becomes the opposite of its value at entry,
		// which affects how the next message formats its chat id.
		if (JRFrame.sBranchFlag)
		{
			JabberChatMessage.sLegacyFlag = !buildFlag;
		}
	}

	/**
	 * Creates new instance of <code>ChatTextMessage</code> used for chat
	 * messages loading
	 * 
	 * @param body
	 *            the message body
	 * @param from
	 *            the sender
	 * @param to
	 *            the recipient
	 * @param chatId
	 *            the chat id
	 * @param offline
	 *            is it offline message
	 * @param timestamp
	 *            the timestamp
	 */
	public ChatTextMessage(String body, String from, String to, 
	        String chatId, boolean offline, String timestamp)
	{
		// set message type
		super(4, from);
        boolean buildFlag = JabberChatMessage.sLegacyFlag;
		mFrom = from;
		mTo = to;
        mBody = ObfuscatedStrings.stripMarkers(body);
		mChatId = chatId;
		mIsOffline = offline;
		// Sets the inherited timestamp from the caller; the first constructor leaves it as the
		// base class set it.
		mTimeStamp = timestamp;
		mMessageXml = mMessageXml + strings[6] + escapeXml(mTo) + strings[3] + escapeXml(mFrom) + strings[2] //$NON-NLS-5$ //$NON-NLS-4$ //$NON-NLS-3$ //$NON-NLS-2$
				+ ((JabberChatMessage.sLegacyFlag) ? mChatId : ((mChatId != null) ? (strings[1] + escapeXml(mChatId) + strings[4]) : "")) + strings[5] + escapeXml(mBody) + strings[0]; //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$
		// Here it is JRFrame.sBranchFlag that flips, and only when sLegacyFlag was set at entry.
		if (buildFlag)
		{
			JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
		}
	}

	/**
	 * Returnes message body
	 * 
	 * @return the message body
	 */
	public String getBody()
	{
		return mBody;
	}

	/**
	 * Returnes chat id
	 * 
	 * @return chat id
	 */
	public String getChatId()
	{
		return mChatId;
	}

	/**
	 * Releases the message data.
	 */
	@Override
	public void clear()
	{
		// The base class clears its own data first; afterwards the getters return null.
		super.clear();
		try
		{
			mFrom = null;
			mTo = null;
			mBody = null;
			mChatId = null;
		} // try
		catch (Exception e)
		{
		}
	}

	/**
	 * Escapes the XML special characters of a text or attribute value.
	 */
	private static String escapeXml(String value)
	{
		// A null value comes back as null, not as an empty string.
		if (value == null)
		{
			return null;
		}
		// Example: a<b & 'c' becomes a&lt;b &amp; &apos;c&apos;; all other characters are copied
		// unchanged.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

    /**
     * The seven XML pieces that the constructors put around the escaped fields; filled once when
     * the class loads.
     */
    private static final String[] strings;
    
    static {
        // Each entry is made by XOR-ing every character of its source with one of five character
        // keys picked by the index modulo 5, then interned.
        String[] decStrings = new String[7];
        char[] decChars;
        char[] encChars = "".toCharArray();
        for (int i = 0, j = (decChars = encChars).length; i < j; i++) { // $JL-FOR_LOOP$
            switch (i % 5) {
              case 0: decChars[i] ^= 'O';  break;
              case 1: decChars[i] ^= ')';  break;
              case 2: decChars[i] ^= 'l';  break;
              case 3: decChars[i] ^= '-';  break;
              default: decChars[i] ^= '\\';
            }
        }
        decStrings[0] = (new String(decChars)).intern();
        encChars = "".toCharArray();
        for (int i = 0, j = (decChars = encChars).length; i < j; i++) { // $JL-FOR_LOOP$
            switch (i % 5) {
              case 0: decChars[i] ^= 'O';  break;
              case 1: decChars[i] ^= ')';  break;
              case 2: decChars[i] ^= 'l';  break;
              case 3: decChars[i] ^= '-';  break;
              default: decChars[i] ^= '\\';
            }
        }
        decStrings[1] = (new String(decChars)).intern();
        encChars = "".toCharArray();
        for (int i = 0, j = (decChars = encChars).length; i < j; i++) { // $JL-FOR_LOOP$
            switch (i % 5) {
              case 0: decChars[i] ^= 'O';  break;
              case 1: decChars[i] ^= ')';  break;
              case 2: decChars[i] ^= 'l';  break;
              case 3: decChars[i] ^= '-';  break;
              default: decChars[i] ^= '\\';
            }
        }
        decStrings[2] = (new String(decChars)).intern();
        encChars = "".toCharArray();
        for (int i = 0, j = (decChars = encChars).length; i < j; i++) { // $JL-FOR_LOOP$
            switch (i % 5) {
              case 0: decChars[i] ^= 'O';  break;
              case 1: decChars[i] ^= ')';  break;
              case 2: decChars[i] ^= 'l';  break;
              case 3: decChars[i] ^= '-';  break;
              default: decChars[i] ^= '\\';
            }
        }
        decStrings[3] = (new String(decChars)).intern();
        encChars = "".toCharArray();
        for (int i = 0, j = (decChars = encChars).length; i < j; i++) { // $JL-FOR_LOOP$
            switch (i % 5) {
              case 0: decChars[i] ^= 'O';  break;
              case 1: decChars[i] ^= ')';  break;
              case 2: decChars[i] ^= 'l';  break;
              case 3: decChars[i] ^= '-';  break;
              default: decChars[i] ^= '\\';
            }
        }
        decStrings[4] = (new String(decChars)).intern();
        encChars = "".toCharArray();
        for (int i = 0, j = (decChars = encChars).length; i < j; i++) { // $JL-FOR_LOOP$
            switch (i % 5) {
              case 0: decChars[i] ^= 'O';  break;
              case 1: decChars[i] ^= ')';  break;
              case 2: decChars[i] ^= 'l';  break;
              case 3: decChars[i] ^= '-';  break;
              default: decChars[i] ^= '\\';
            }
        }
        decStrings[5] = (new String(decChars)).intern();
        encChars = "".toCharArray();
        for (int i = 0, j = (decChars = encChars).length; i < j; i++) { // $JL-FOR_LOOP$
            switch (i % 5) {
              case 0: decChars[i] ^= 'O';  break;
              case 1: decChars[i] ^= ')';  break;
              case 2: decChars[i] ^= 'l';  break;
              case 3: decChars[i] ^= '-';  break;
              default: decChars[i] ^= '\\';
            }
        }
        decStrings[6] = (new String(decChars)).intern();
        strings = decStrings;
    }
} // class ChatTextMessage
