package arel;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The contacts (their user ids) a user sends another ({@link ManageSendContacts}), as his contact
 * list or his favorites. The receiver's popup ({@link ReceiveContactListMessage}) opens
 * {@link ManageReceiveContacts} on them.
 */
public class ArlMsgContactList extends ArlMsg {

	/** The id of a sent contact list. */
	public static final short MSG_ID = 32;

	private boolean mFavorites = false;
	private final ArrayList<String> mUserIds = new ArrayList<String>();

	/**
	 * @param favorites whether the list is the sender's favorites
	 * @param userIds the user ids of the contacts sent
	 */
	public ArlMsgContactList(boolean favorites, ArrayList userIds) {
		super(MSG_ID);
		mFavorites = favorites;
		for (int i = 0; userIds != null && i < userIds.size(); i++) {
			mUserIds.add(String.valueOf(userIds.get(i)));
		}
		isBuilded = true;
	}

	/** The list a received payload holds. */
	ArlMsgContactList(byte[] payload) {
		super(MSG_ID);
		ByteBuffer buffer = readPayload(payload);
		mFavorites = buffer.get() != 0;
		int count = buffer.getInt();
		for (int i = 0; i < count; i++) {
			mUserIds.add(getString(buffer));
		}
		isBuilded = true;
	}

	public boolean isFavorites() {
		return mFavorites;
	}

	public ArrayList<String> getUserIds() {
		return new ArrayList<String>(mUserIds);
	}

	@Override
	byte[] toPayload() {
		ByteBuffer buffer = newPayload(MSG_ID);
		buffer = putBytes(buffer, new byte[] { (byte) (mFavorites ? 1 : 0) });
		buffer = putInt(buffer, mUserIds.size());
		for (String id : mUserIds) {
			buffer = putString(buffer, id);
		}
		return buffer.array();
	}
}
