package arel;

public interface ContactsUpdateListener {

	void onConnect();
	
	void onDisconnect();
	
	void onContactAdded(ContactItem item);
	
	void onContactUpdated(ContactItem item);
	
	void onGroupChanged(String Group, String groupName, String Desc);
	
	void onGroupAdded(String groupName, String Desc);
	
	void onGroupRemoved(String group, String groupName); 
	
	void onGroupPurged(ContactItem group);
	
	void onRefresh();
	
	void onClear();
	
	void onContactsStatus(ContactsArray contact, short ed);
	
	void onContactsReceived(ContactsArray contacts);
	
	void onContactsLoggedIn(ContactsArray contacts);
	
	void onConnectionStateChanged(ContactsArray contacts);
	
	void onStatusExchangeStarted(ContactItem contact, short st);
	
	void onStatusExchangeFailed(ContactItem contact);
	
	void onNotificationHidden(ContactItem contact);
	
	void onAwaitingConfirmation(ContactItem contact);
	
	void onContactsOffline(ContactsArray id);
	
	void onItemRejected(ContactItem item, short ed);
	
	void onContactCleaned(ContactItem item);
	
	void onItemIgnored(ContactItem item, short ed);
	
	void onMaskInvalid(ContactItem item);
	
	void onContactReactivated(ContactItem item);
	
	void onPeerReactivated(ContactItem item);
	
	void onContactActivated(ContactItem item);
	
	void onContactsActivated(ContactsArray id);
	
	void onContactsRequested(ContactsArray id);
	
	void onMessageReceived(ContactItem maskID);
	
	void onSequenceChanged(int seq);
	
	void onContactsNotFound(String msgList);
	
	void onNickChanged(String mask, short optWithReloadRequest);
	
	void onContactAttempted(ContactItem item, short ed);
	
	void onReferReceived(String from, String to, String id, short extraId);
	
	void onReferAccepted(String referId, String from, String to, short sessionId);
	
	void onReferRefused(String referId, String from, String to, short sessionId);
	
	void onReferPending(String referId, String from, String to, short sessionId);
}
