package arel.ui.contact.views;

/**
 * The user that a contact list drags: its id and the group it was dragged from
 * (what UserSelection hands out under mLocalUserFlavor).
 */
public class DnDUserData {

	private final String mId;
	private final String mGroup;

	public DnDUserData(String id, String group) {
		mId = id;
		mGroup = group;
	}

	public String id() {
		return mId;
	}

	public String group() {
		return mGroup;
	}
}
