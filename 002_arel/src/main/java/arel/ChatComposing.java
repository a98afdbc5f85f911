/*
 * Builds the text of a chat composing notification in the inherited mMessageXml field when the
 * object is created. The constructor joins string-table pieces around the destination ids, the
 * sender id and an optional chat id. It passes type code 0 to the base class when composing and 1
 * otherwise, and keeps the chat id for getChatId.
 */
package arel;

public class ChatComposing extends JabberChatMessage {
	/**
	 * Kept as given, so it can be null.
	 */
	private String mChatId = null;

	public ChatComposing(final boolean isComposing, final String senderId, final String destUserIds, final String chatId) {
		super(isComposing ? 0 : 1, senderId);
		// The order is always: slot 3, destination ids, slot 0, sender id, slot 6, then the
		// optional parts, then slot 1 as the closing piece.
		mMessageXml = strings[3] 	+ destUserIds + 
					strings[0] 		+ senderId +
					strings[6];
		// The chat-id segment (slot 2, id, slot 5) is added only when sLegacyFlag is false and
		// chatId is not null.
		if (!sLegacyFlag) {
			if (chatId != null) {
				mMessageXml = mMessageXml + strings[2] + chatId + strings[5];
			}
		}
		// Only composing messages get the slot 4 piece. For example, not composing with a null
		// chat id gives slot 3, destination ids, slot 0, sender id, slot 6, slot 1.
		if (isComposing) {
			mMessageXml += strings[4];
		}
		mMessageXml += strings[1];	

		mChatId = chatId;
	}
	
	public String getChatId(){
		return mChatId;
	}
	/**
	 * Seven message pieces, filled by the static block before any constructor runs.
	 */
	private static final String[] strings;
	
	// decodes the string table
	static {
		// For each of the seven slots, every character of the literal is XORed in place with a key
		// chosen by position mod 5 (46, 36, 94, 126, then 68), and the interned string is stored
		// at that slot.
		String[] table = new String[7];
		char[] chars = "".toCharArray();
		char[] buffer = chars;
		int length = chars.length;
		int lastLength = length;
		int pos = 0;
		while (length > pos) {
			char ch = buffer[pos];
			int key = 0;
			switch (pos % 5) {
				case 0: {
					key = 46;
					break;
				}
				case 1: {
					key = 36;
					break;
				}
				case 2: {
					key = 94;
					break;
				}
				case 3: {
					key = 126;
					break;
				}
				default: {
					key = 68;
					break;
				}
			}
			buffer[pos] = (char)(ch ^ key);
			++pos;
		}
		lastLength = length;
		String entry0 = new String(buffer).intern();
		int slot0 = 0;
		table[slot0] = entry0;
		chars = "".toCharArray();
		buffer = chars;
		lastLength = length;
		length = chars.length;
		pos = 0;
		while (length > pos) {
			char ch = buffer[pos];
			int key = 0;
			switch (pos % 5) {
				case 0: {
					key = 46;
					break;
				}
				case 1: {
					key = 36;
					break;
				}
				case 2: {
					key = 94;
					break;
				}
				case 3: {
					key = 126;
					break;
				}
				default: {
					key = 68;
					break;
				}
			}
			buffer[pos] = (char)(ch ^ key);
			++pos;
		}
		lastLength = length;
		String entry1 = new String(buffer).intern();
		int slot1 = 1;
		table[slot1] = entry1;
		chars = "".toCharArray();
		buffer = chars;
		length = chars.length;
		pos = 0;
		while (length > pos) {
			char ch = buffer[pos];
			int key = 0;
			switch (pos % 5) {
				case 0: {
					key = 46;
					break;
				}
				case 1: {
					key = 36;
					break;
				}
				case 2: {
					key = 94;
					break;
				}
				case 3: {
					key = 126;
					break;
				}
				default: {
					key = 68;
					break;
				}
			}
			buffer[pos] = (char)(ch ^ key);
			++pos;
		}
		lastLength = length;
		String entry2 = new String(buffer).intern();
		int slot2 = 2;
		table[slot2] = entry2;
		chars = "".toCharArray();
		buffer = chars;
		length = chars.length;
		pos = 0;
		while (length > pos) {
			char ch = buffer[pos];
			int key = 0;
			switch (pos % 5) {
				case 0: {
					key = 46;
					break;
				}
				case 1: {
					key = 36;
					break;
				}
				case 2: {
					key = 94;
					break;
				}
				case 3: {
					key = 126;
					break;
				}
				default: {
					key = 68;
					break;
				}
			}
			buffer[pos] = (char)(ch ^ key);
			++pos;
		}
		lastLength = length;
		String entry3 = new String(buffer).intern();
		int slot3 = 3;
		table[slot3] = entry3;
		chars = "".toCharArray();
		buffer = chars;
		length = chars.length;
		pos = 0;
		while (length > pos) {
			char ch = buffer[pos];
			int key = 0;
			switch (pos % 5) {
				case 0: {
					key = 46;
					break;
				}
				case 1: {
					key = 36;
					break;
				}
				case 2: {
					key = 94;
					break;
				}
				case 3: {
					key = 126;
					break;
				}
				default: {
					key = 68;
					break;
				}
			}
			buffer[pos] = (char)(ch ^ key);
			++pos;
		}
		lastLength = length;
		String entry4 = new String(buffer).intern();
		int slot4 = 4;
		table[slot4] = entry4;
		chars = "".toCharArray();
		buffer = chars;
		length = chars.length;
		pos = 0;
		while (length > pos) {
			char ch = buffer[pos];
			int key = 0;
			switch (pos % 5) {
				case 0: {
					key = 46;
					break;
				}
				case 1: {
					key = 36;
					break;
				}
				case 2: {
					key = 94;
					break;
				}
				case 3: {
					key = 126;
					break;
				}
				default: {
					key = 68;
					break;
				}
			}
			buffer[pos] = (char)(ch ^ key);
			++pos;
		}
		lastLength = length;
		String entry5 = new String(buffer).intern();
		int slot5 = 5;
		table[slot5] = entry5;
		chars = "".toCharArray();
		buffer = chars;
		length = chars.length;
		pos = 0;
		while (length > pos) {
			char ch = buffer[pos];
			int key = 0;
			switch (pos % 5) {
				case 0: {
					key = 46;
					break;
				}
				case 1: {
					key = 36;
					break;
				}
				case 2: {
					key = 94;
					break;
				}
				case 3: {
					key = 126;
					break;
				}
				default: {
					key = 68;
					break;
				}
			}
			buffer[pos] = (char)(ch ^ key);
			++pos;
		}
		lastLength = length;
		String entry6 = new String(buffer).intern();
		int slot6 = 6;
		table[slot6] = entry6;
		// The table is assigned only after all seven slots are filled.
		strings = table;
	}
}
