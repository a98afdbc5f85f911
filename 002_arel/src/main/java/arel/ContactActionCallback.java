package arel;

/**
 * What a contact's menu, the calls history and the phone book ask of the main frame: each action
 * on a contact, a group of contacts, a phone number or a history entry is one callback
 * ({@link EmptyContactListener} does nothing on each; the main frame's listeners override the ones
 * they carry out).
 */
public interface ContactActionCallback {

	void onContactAdded(Contact user);

	void onCountChanged(int counter);

	void onError(String error);

	void onRefresh();

	void onClear();

	void onGroupAdded(ContactsArray group);

	void onGroupChanged(ContactsArray group, short type);

	void onGroupRemoved(ContactsArray group);

	void onGroupCleared(ContactsArray group);

	void onGroupUpdated(ContactsArray group);

	void onConnect();

	void onContactBlocked(Contact user);

	void onContactAddedWithStatus(Contact user, short type);

	void onContactDeleted(Contact user);

	void onContactMoved(Contact user);

	void onContactRemoved(Contact user);

	void onContactUpdated(Contact user);

	void onContactSelected(Contact user);

	void onContactStatusChanged(Contact user, short type);

	void onContactLevelChanged(Contact user, short type);

	void onMessageReceived(String uri, String message);

	void onMessageReceivedFrom(String from, String uri, String message);

	void onMessageSent(String uri, String message);

	void onContactOnline(Contact user);

	void onContactOffline(Contact user);

	void onDisconnect();

	void onGroupMerged(ContactsArray group);

	void onGroupSplit(ContactsArray group);

	void onContactJoined(Contact user);

	void onContactKicked(Contact user);

	void onContactTypeChanged(Contact user, short type);

	void onStatusText(String msg_url, short status);

	void onEventAdded(String uri, String name, String value, short type);

	void onEventUpdated(String msg_url, String uri, String value, short type);

	void onEventRemoved(String uri, String name, String value, short type);

	void onEventCompleted(String uri, String name, String value, short type);

	void onContactDisconnected(Contact contact);
}
