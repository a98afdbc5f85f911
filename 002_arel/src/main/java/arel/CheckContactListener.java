package arel;

/**
 * Told by a list of contacts with check boxes ({@link ContactList}, {@link BlockedContactList},
 * {@link FriendsListPanel}, ...) whether any contact is checked now.
 */
public interface CheckContactListener {

	void updateCheckedContact(boolean checked);
}
