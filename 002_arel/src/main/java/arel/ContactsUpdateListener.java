/*
 * Declares the callbacks through which contact-list events reach a listener: connection changes,
 * single-contact changes, group changes, batch updates carried in a ContactsArray, and refer
 * requests with their accepted, refused and pending outcomes. An implementer must supply every
 * method, so adding one here forces a change in each implementation.
 */
package arel;

public interface ContactsUpdateListener {

	void onConnect();
	
	void onDisconnect();
	
	void onContactAdded(Contact item);
	
	void onContactUpdated(Contact item);
	
	/**
	 * Takes three strings in the order Group, groupName, Desc, while onGroupAdded takes only
	 * groupName and Desc, so callers must not mix up the two argument lists.
	 */
	void onGroupChanged(String Group, String groupName, String Desc);
	
	void onGroupAdded(String groupName, String Desc);
	
	void onGroupRemoved(String group, String groupName); 
	
	/**
	 * Receives a Contact, whereas the other group callbacks receive names as strings.
	 */
	void onGroupPurged(Contact group);
	
	void onRefresh();
	
	void onClear();
	
	void onContactsStatus(ContactsArray contact, short ed);
	
	void onContactsReceived(ContactsArray contacts);
	
	void onContactsLoggedIn(ContactsArray contacts);
	
	void onConnectionStateChanged(ContactsArray contacts);
	
	void onStatusExchangeStarted(Contact contact, short st);
	
	void onStatusExchangeFailed(Contact contact);
	
	void onNotificationHidden(Contact contact);
	
	void onAwaitingConfirmation(Contact contact);
	
	void onContactsOffline(ContactsArray id);
	
	void onItemRejected(Contact item, short ed);
	
	void onContactCleaned(Contact item);
	
	void onItemIgnored(Contact item, short ed);
	
	void onMaskInvalid(Contact item);
	
	void onContactReactivated(Contact item);
	
	void onPeerReactivated(Contact item);
	
	void onContactActivated(Contact item);
	
	void onContactsActivated(ContactsArray id);
	
	void onContactsRequested(ContactsArray id);
	
	void onMessageReceived(Contact maskID);
	
	void onSequenceChanged(int seq);
	
	void onContactsNotFound(String msgList);
	
	void onNickChanged(String mask, short optWithReloadRequest);
	
	void onContactAttempted(Contact item, short ed);
	
	/**
	 * Unlike the three refer callbacks below, this one has no referId as its first argument, and
	 * its final short is named extraId rather than sessionId.
	 */
	void onReferReceived(String from, String to, String id, short extraId);
	
	void onReferAccepted(String referId, String from, String to, short sessionId);
	
	void onReferRefused(String referId, String from, String to, short sessionId);
	
	void onReferPending(String referId, String from, String to, short sessionId);

	/** Shows the card of the user of that id (the import wizard's "view card"). */
	void showContactCard(String userId, short source);
}
