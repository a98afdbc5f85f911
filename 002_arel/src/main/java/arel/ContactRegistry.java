package arel;

import arel.registry.Registry;

import java.awt.EventQueue;
import java.awt.Image;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

import unnamed.PhonesNumberData;

/**
 * The chat session: signs the user in through its link to the chat server ({@link Config}), keeps
 * the roster (the user's contacts and their presence) and the signed-in user's own entry, and tells
 * the rest of the program what happens:
 * <ul>
 * <li>the session listeners ({@link SessionListener}, the application's {@link AppLifecycleListener}):
 * signed in, roster ready, signed out, server shut down, a contact changed;</li>
 * <li>the client listeners ({@link #addListener(CallEventListener)}: the main frame, the personal
 * area, the chat windows), through the list handlers ({@link ListHandler}) that the dispatcher
 * ({@link MessageDispatcher2}) runs over the list one after another: messages, card and presence
 * events, roster users.</li>
 * </ul>
 * A sign-in that fails shows the login page's banner; a session that is lost or taken over by
 * another computer ends with {@link SessionListener#onLoggedOut()} and the reason
 * ({@link SeeUApplication#getDisconnectReason(SeeUApplication)}).
 */
public class ContactRegistry implements JabberClientListener {

	// flags the other classes read (all clear in a normal run)
	public static boolean branchFlag = false;
	public static boolean controlFlag = false;
	public static boolean disabled = false;
	public static boolean flag = false;
	public static boolean flowFlag = false;
	public static boolean flowGuard = false;
	public static boolean guardFlag = false;
	public static boolean sIgnoreNull = false;
	public static boolean skipChecks = false;

	/** The resource the session signs in with. */
	static final String RESOURCE = "arel";

	private static ContactRegistry instance = null;

	/** The client listeners: the list the list handlers run over. */
	final ArrayList contacts = new ArrayList();
	private final ArrayList<SessionListener> mSessionListeners = new ArrayList<SessionListener>();
	private MsgConnectionPanel mConnectionTestListener = null;
	private final MessageDispatcher2 mDispatcher;

	/** The roster by user id. */
	private final Book mBook = new Book();
	/** The groups by name: a change of it goes out as a {@link GroupMessage}. */
	private final ContactRegistryGroupTable mGroups;
	/** The users whose subscription is mutual. */
	private final HashSet<String> mAuthorized = new HashSet<String>();
	/** Numbers and addresses the user added that are no users of the roster. */
	private final ArrayList<String> mNumbers = new ArrayList<String>();
	/** Contacts known from their cards but not in the roster. */
	private final LinkedHashMap<String, Contact2> mCache = new LinkedHashMap<String, Contact2>();
	private final HashSet<String> mSelected = new HashSet<String>();

	private Config mConnection = null;
	private Contact2 mOwnContact = null;
	private Contact mCurrentUser = null;
	private Presence mOwnPresence = null;
	private String mUser = null;
	private String mPassword = null;
	private volatile boolean mLoggedIn = false;
	private volatile boolean mCancelled = false;
	private volatile boolean mLoading = false;
	private boolean mStatusPacketSent = false;
	private Thread mSyncThread = null;
	private ArrayList mPendingPresences = null;
	private ArrayList mPendingSubscriptions = null;

	private ContactRegistry() {
		mDispatcher = new MessageDispatcher2(this);
		mGroups = new ContactRegistryGroupTable(this);
	}

	public static synchronized ContactRegistry getInstance() {
		if (instance == null) {
			instance = new ContactRegistry();
		}
		return instance;
	}

	/** The session of the program (made on first use). */
	public static ContactRegistry createRegistry() {
		return getInstance();
	}

	static void log(String line) {
		Config.log(line);
	}

	// ------------------------------------------------------------------ listeners

	public void addListener(CallEventListener listener) {
		synchronized (contacts) {
			if (listener != null && !contacts.contains(listener)) {
				contacts.add(listener);
			}
		}
	}

	public void removeListener(CallEventListener listener) {
		synchronized (contacts) {
			contacts.remove(listener);
		}
	}

	/** The settings page that tests the connection hears the test's result. */
	public void addListener(MsgConnectionPanel panel) {
		mConnectionTestListener = panel;
	}

	public void addSessionListener(SessionListener listener) {
		synchronized (mSessionListeners) {
			if (listener != null && !mSessionListeners.contains(listener)) {
				mSessionListeners.add(listener);
			}
		}
	}

	private SessionListener[] sessionListeners() {
		synchronized (mSessionListeners) {
			return mSessionListeners.toArray(new SessionListener[mSessionListeners.size()]);
		}
	}

	/** The client listeners of the given kind. */
	private ArrayList<ClientEventListener2> clientListeners() {
		ArrayList<ClientEventListener2> list = new ArrayList<ClientEventListener2>();
		synchronized (contacts) {
			for (Object o : contacts) {
				if (o instanceof ClientEventListener2) {
					list.add((ClientEventListener2) o);
				}
			}
		}
		return list;
	}

	/** Runs the handler over the client listeners, after the events posted before it. */
	void post(ListHandler handler) {
		mDispatcher.post(handler);
	}

	/** The client listeners' copy of the list, as the handlers get it. */
	ArrayList listenersCopy() {
		synchronized (contacts) {
			return (ArrayList) contacts.clone();
		}
	}

	public void postEvent(CardSendEvent event) {
		post(new CardSendEventNotifier(event));
	}

	public void fireEvent(CardSendEvent event) {
		postEvent(event);
	}

	public void fireCardEvent(CardSendEvent event) {
		postEvent(event);
	}

	public void dispatch(CardSendEvent event) {
		postEvent(event);
	}

	/** A contact changed: the session listeners hear it. */
	public void postEvent(ContactUpdateEvent event) {
		for (SessionListener listener : sessionListeners()) {
			try {
				listener.onPresenceChanged(event);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** The members of a group changed: the client listeners hear it. */
	public void notifyContacts(String tag, String name, ArrayList entries) {
		post(new ListenerDispatcher(tag, entries));
	}

	// ------------------------------------------------------------------ signing in and out

	/**
	 * Signs the user in with the status he chose (the priority of his presence): the link to the
	 * chat server connects, and the session listeners hear {@link SessionListener#onLoggedIn()}, or
	 * the login page shows why it failed.
	 */
	public synchronized void login(String user, String password, byte status) {
		if (mConnection != null) {
			mConnection.disconnect();
		}
		mCancelled = false;
		mLoggedIn = false;
		mUser = user;
		mPassword = password;
		String domain = Registry.getRegistry().getDomainName();
		String jid = user != null && user.indexOf('@') == -1 && domain != null && domain.length() > 0 ? user + "@" + domain
				: user;
		mOwnContact = new Contact2(user, jid, null, user);
		mOwnPresence = new Presence(jid, status, null, 0);
		mOwnContact.setPresence(mOwnPresence);
		mCurrentUser = new Contact(mOwnContact);
		mConnection = new Config(this);
		mConnection.connect(user, password, RESOURCE);
	}

	/** Stops a sign-in under way; the login page is told nothing more about it. */
	public synchronized void cancelLogin() {
		mCancelled = true;
		if (mConnection != null && !mLoggedIn) {
			mConnection.disconnect();
			mConnection = null;
		}
	}

	public boolean isCancelled() {
		return mCancelled;
	}

	/** Signs the user out: the link closes and the roster is forgotten. */
	public synchronized void logout() {
		mLoggedIn = false;
		if (mConnection != null) {
			mConnection.disconnect();
			mConnection = null;
		}
		clearRoster();
	}

	/** A new account: the session starts afresh with the next sign-in. */
	public void refresh() {
		logout();
		mOwnContact = null;
		mCurrentUser = null;
	}

	public boolean isConnected() {
		Config connection = mConnection;
		return connection != null && connection.isConnected();
	}

	public boolean isConnecting() {
		Config connection = mConnection;
		return connection != null && connection.isConnecting();
	}

	public boolean isLoggedIn() {
		return mLoggedIn;
	}

	private void clearRoster() {
		mBook.clear();
		mGroups.clear();
		mAuthorized.clear();
		mNumbers.clear();
		mPendingPresences = null;
		mPendingSubscriptions = null;
	}

	// ------------------------------------------------------------------ JabberClientListener

	public String getLocalUserName() {
		return mUser;
	}

	public String getLocalPassword() {
		return mPassword;
	}

	public boolean isOnline() {
		return mLoggedIn;
	}

	/** The server list: the link takes its server from the settings. */
	public ArrayList<XMPPServer> getServers() {
		return new ArrayList<XMPPServer>();
	}

	/** Signed in: the roster is asked for. */
	public void onConnected() {
		if (mCancelled) {
			return;
		}
		mLoggedIn = true;
		for (SessionListener listener : sessionListeners()) {
			try {
				listener.onLoggedIn();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		post(new ItemBatchProcessor());
		Config connection = mConnection;
		if (connection != null) {
			connection.send(new Roster());
		}
	}

	/** The link was lost: the session ends with reason 1. */
	public void onDisconnected() {
		endSession(1);
	}

	/** The sign-in failed: the login page tells why (refused by the server, or no connection). */
	public void onNotifyError(String user, String reason) {
		if (mCancelled) {
			return;
		}
		mConnection = null;
		SeeUApplication.onSignInFailed(Config.FAILED_REFUSED.equals(reason));
	}

	public void onNotify(String user, String text) {
		log(user + ": " + text);
	}

	public void onStreamError(StreamError error) {
		if (error.isSystemShutdown()) {
			for (SessionListener listener : sessionListeners()) {
				try {
					listener.onShutdown();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return;
		}
		endSession(Config.ERROR_ELSEWHERE.equals(error.mError) ? 2 : 1);
	}

	private void endSession(int reason) {
		if (!mLoggedIn) {
			return;
		}
		mLoggedIn = false;
		Config connection = mConnection;
		mConnection = null;
		if (connection != null) {
			connection.disconnect();
		}
		clearRoster();
		SeeUApplication app = SeeUApplication.getInstance();
		if (app != null) {
			SeeUApplication.setDisconnectReason(app, reason);
		}
		for (SessionListener listener : sessionListeners()) {
			try {
				listener.onLoggedOut();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** A roster user, or the end of the roster: the roster is then loaded and the presences sent. */
	public void onRosterUpdate(RosterUser rosterUser) {
		if (rosterUser.endUser()) {
			if (mSyncThread == null) {
				mSyncThread = new ContactRegistryThread(this, "roster");
				mSyncThread.start();
			}
			return;
		}
		final Contact contact = rosterUser.user();
		if (contact == null || contact.getContact() == null) {
			return;
		}
		mBook.put(contact);
		for (ClientEventListener2 listener : clientListeners()) {
			try {
				listener.handleUser(contact);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void onVCardReceived(VCard card) {
		Contact2 contact = findEntry(card.getFrom());
		if (contact == null) {
			return;
		}
		contact.setVCard(card);
		LocalStorage.getInstance().saveObject(0, contact.getUserId(), card.getRevisionNumber(), card);
		postEvent(new CardSendEvent(contact, (byte) 1));
	}

	public void onPersonalMessage(PersonalMessage message) {
		Contact2 contact = findEntry(message.getUserId());
		if (contact != null && contact.getPresence() != null) {
			contact.getPresence().setStatus(message.getText());
			postEvent(new CardSendEvent(contact, (byte) 2));
		}
	}

	/** A presence: kept while the roster loads, taken at once after. */
	public void onPresenceChanged(Presence presence) {
		synchronized (this) {
			if (mLoading || mPendingPresences != null && mSyncThread != null) {
				if (mPendingPresences == null) {
					mPendingPresences = new ArrayList();
				}
				mPendingPresences.add(presence);
				return;
			}
		}
		processPresence(presence);
	}

	public void onChatMessage(JabberChatMessage message) {
		Contact contact = findContact(message.getUserId());
		if (contact != null) {
			message.setUser(contact);
		}
		post(new MessageBroadcaster2(message));
	}

	public void onArlMessage(ArlMsg message) {
		post(new MessageBroadcaster(message));
	}

	/** A subscription request: kept while the roster loads, taken at once after. */
	public void onSubscribing(Subscribing subscribing) {
		synchronized (this) {
			if (mLoading || mPendingSubscriptions != null && mSyncThread != null) {
				if (mPendingSubscriptions == null) {
					mPendingSubscriptions = new ArrayList();
				}
				mPendingSubscriptions.add(subscribing);
				return;
			}
		}
		processSubscription(subscribing);
	}

	public void onSubscriptionChanged(Subscription subscription) {
		if (subscription.isRemoved()) {
			mBook.remove(subscription.getUserId());
			mAuthorized.remove(subscription.getUserId());
			post(new StringNotifier(subscription.getUserId()));
		} else {
			mAuthorized.add(subscription.getUserId());
		}
	}

	public void onResult(Result result) {
		if (result.isError()) {
			log("a request of the session failed");
		}
	}

	/** The blocked users' list. */
	public void onBListUpdate(BList list) {
		if (list.isBlocked()) {
			ContactBook.setBlocked(list.getUsers());
		}
	}

	public void onPhoneNumbersReceived(PhonesNumberData data) {
		post(new ItemProcessor());
	}

	// ------------------------------------------------------------------ the roster's loading (ContactRegistryThread)

	void onSyncStarted() {
		synchronized (this) {
			if (mPendingPresences == null) {
				mPendingPresences = new ArrayList();
			}
			if (mPendingSubscriptions == null) {
				mPendingSubscriptions = new ArrayList();
			}
		}
	}

	/** The roster is loaded: the session listeners hear the roster is ready. */
	void onSyncFinished() {
		post(new ItemProcessor());
		for (SessionListener listener : sessionListeners()) {
			try {
				listener.onRosterReady();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	void onSyncFailed() {
		log("loading the roster failed");
	}

	static void setLoading(ContactRegistry registry, boolean loading) {
		registry.mLoading = loading;
	}

	/** Loads the roster's cards kept from earlier sessions. */
	static void loadContacts(ContactRegistry registry) {
		for (Contact contact : registry.mBook.all()) {
			Contact2 entry = contact.getContact();
			if (entry.getVCard() == null) {
				Object card = LocalStorage.getInstance().loadObject(0, entry.getUserId());
				if (card instanceof VCard) {
					entry.setVCard((VCard) card);
				}
			}
		}
	}

	static ArrayList getPendingPresences(ContactRegistry registry) {
		return registry.mPendingPresences;
	}

	static void setPendingPresences(ContactRegistry registry, ArrayList list) {
		registry.mPendingPresences = list;
	}

	static ArrayList getPendingSubscriptions(ContactRegistry registry) {
		return registry.mPendingSubscriptions;
	}

	static void setPendingSubscriptions(ContactRegistry registry, ArrayList list) {
		registry.mPendingSubscriptions = list;
	}

	static void setStatusPacketSent(ContactRegistry registry, boolean sent) {
		registry.mStatusPacketSent = sent;
	}

	static void setSyncThread(ContactRegistry registry, Thread thread) {
		registry.mSyncThread = thread;
	}

	static void processPresence(ContactRegistry registry, Presence presence) {
		registry.processPresence(presence);
	}

	/** A contact's presence: his entry takes it, and the listeners hear it. */
	private void processPresence(Presence presence) {
		Contact2 contact = findEntry(presence.getUserId());
		if (contact == null) {
			return;
		}
		boolean wasOnline = contact.getPresence() != null && contact.getPresence().isOnline();
		int oldRevision = contact.getPresence() == null ? 0 : contact.getPresence().getRevisionNumber();
		contact.setPresence(presence);
		byte type = presence.isOnline() ? (byte) 0 : (byte) 2;
		postEvent(new CardSendEvent(contact, type, false));
		if (wasOnline != presence.isOnline()) {
			postEvent(new ContactUpdateEvent(contact, type));
		}
		if (presence.getRevisionNumber() != oldRevision) {
			postEvent(new ContactUpdateEvent(contact, (byte) 1));
		}
	}

	static void processSubscription(ContactRegistry registry, Subscribing subscribing) {
		registry.processSubscription(subscribing);
	}

	/** A user asks to add the user: the request card asks the user (unless he blocked him). */
	private void processSubscription(Subscribing subscribing) {
		if (subscribing.getType() == SubscriptionType.REQUEST) {
			final String id = subscribing.getUserId();
			if (ContactBook.contains(id)) {
				return;
			}
			EventQueue.invokeLater(() -> PresenceRequestCard.showPresenceRequestCard(id, id, null));
		} else if (subscribing.getType() == SubscriptionType.SUBSCRIBED) {
			mAuthorized.add(subscribing.getUserId());
		} else {
			mAuthorized.remove(subscribing.getUserId());
		}
	}

	// ------------------------------------------------------------------ the parts the helpers use

	static Config getConnection(ContactRegistry registry) {
		return registry.mConnection;
	}

	static Config getSender(ContactRegistry registry) {
		return registry.mConnection;
	}

	static Config rosterStore(ContactRegistry registry) {
		return registry.mConnection;
	}

	static Config getGroupHandler(ContactRegistry registry) {
		return registry.mConnection;
	}

	static Contact2 getLocalUser(ContactRegistry registry) {
		return registry.mOwnContact;
	}

	static Contact2 getProfile(ContactRegistry registry) {
		return registry.mOwnContact;
	}

	static Contact2 getSession(ContactRegistry registry) {
		return registry.mOwnContact;
	}

	static Contact2 connection(ContactRegistry registry) {
		return registry.mOwnContact;
	}

	static LocalStorage getLocalStorage(ContactRegistry registry) {
		return LocalStorage.getInstance();
	}

	static LocalStorage getImageStore(ContactRegistry registry) {
		return LocalStorage.getInstance();
	}

	static LocalStorage getVCardCache(ContactRegistry registry) {
		return LocalStorage.getInstance();
	}

	static LocalStorage vCardStorage(ContactRegistry registry) {
		return LocalStorage.getInstance();
	}

	static LocalStorage cardCache(ContactRegistry registry) {
		return LocalStorage.getInstance();
	}

	static Registry settings(ContactRegistry registry) {
		return Registry.getRegistry();
	}

	static DownloadManager requestQueue(ContactRegistry registry) {
		return DownloadManager.getInstance();
	}

	static Book contacts(ContactRegistry registry) {
		return registry.mBook;
	}

	static Book getContactList(ContactRegistry registry) {
		return registry.mBook;
	}

	static ContactRegistry getContacts(ContactRegistry registry) {
		return registry;
	}

	public Book getContactList() {
		return mBook;
	}

	// ------------------------------------------------------------------ the user

	/** The signed-in user. */
	public Contact getCurrentUser() {
		return mCurrentUser;
	}

	public Contact getCurrentContact() {
		return mCurrentUser;
	}

	public Contact2 getOwnContact() {
		return mOwnContact;
	}

	public Contact2 getMyUser() {
		return mOwnContact;
	}

	public Contact2 getSelf() {
		return mOwnContact;
	}

	public Contact2 getAccount() {
		return mOwnContact;
	}

	/** The user's status text goes out with his presence. */
	public void sendStatusMessage(String text) {
		if (mOwnPresence == null) {
			return;
		}
		mOwnPresence.setStatus(text);
		Config connection = mConnection;
		if (connection != null) {
			connection.sendPresence(new Presence(mOwnPresence));
		}
	}

	/**
	 * A video message was uploaded for these users: each is sent the notice of it (its id, the
	 * personal message and when it was recorded) over the chat connection.
	 */
	public void saveSentMessage(ArrayList ids, String text, String time, boolean audioOnly, long position,
			String messageId, String sizeText, String size) {
		sendRecordedNotices(ids, messageId, text, time);
	}

	/** The same notice, for a message the outbox sent again. */
	public void addOutboxEntry(ArrayList ids, String messageId, String duration, String text, String fileName,
			String time, String sizeText, String size) {
		sendRecordedNotices(ids, messageId, text, time);
	}

	private void sendRecordedNotices(ArrayList ids, String messageId, String text, String time) {
		Config connection = mConnection;
		if (connection == null || ids == null) {
			return;
		}
		long when;
		try {
			when = Long.parseLong(time);
		} catch (Exception e) {
			when = System.currentTimeMillis();
		}
		for (int i = 0; i < ids.size(); i++) {
			ArlMsgRecordedMessage notice = new ArlMsgRecordedMessage(messageId, text, when);
			notice.setUserId(String.valueOf(ids.get(i)));
			connection.send(notice);
		}
	}

	/** The user's presence goes out with the status (the priority) he chose. */
	public void sendStatus(int priority) {
		if (mOwnPresence == null) {
			return;
		}
		mOwnPresence.setPriority(priority);
		mOwnContact.setPresence(mOwnPresence);
		Config connection = mConnection;
		if (connection != null) {
			connection.sendPresence(new Presence(mOwnPresence));
		}
	}

	/** The user's own picture changed: his card and the listeners take it. */
	public void handleImage(Image image) {
		if (mOwnContact == null) {
			return;
		}
		mOwnContact.setImage(image);
		postEvent(new CardSendEvent(mOwnContact, (byte) 1));
		post(new ItemBatchProcessor());
	}

	public void setOwnImage(Image image) {
		handleImage(image);
	}

	public void setCurrentUserImage(Image image) {
		handleImage(image);
	}

	/** A contact's picture (null: his own again; his card is restored, kept and told by VCardRestoreThread). */
	public void setContactImage(String id, Image image) {
		Contact2 contact = findEntry(id);
		if (contact == null) {
			return;
		}
		if (image == null && contact.getVCard() != null) {
			contact.setImage(contact.getVCard().getOriginalImage());
			new VCardRestoreThread(this, "", id).start();
			return;
		}
		contact.setImage(image);
		postEvent(new CardSendEvent(contact, (byte) 1));
	}

	/** The user saved his card with a new picture: the picture is uploaded, then the card sent. */
	public void updateAccount(Image image, UserCardInfo dialog) {
		if (mOwnContact == null) {
			return;
		}
		ImageUploadHandler request = new ImageUploadHandler(this, mOwnContact.getUserId(), image);
		request.setOwner(this);
		request.setListener(dialog);
		DownloadManager.getInstance().submit(request);
	}

	/** The user saved his card: it is stored on the service, then sent to the contacts. */
	public void updateAccount(UserCardInfo dialog) {
		if (mOwnContact == null) {
			return;
		}
		VCardRequest2 request = new VCardRequest2(this, mOwnContact.getUserId(), true, true);
		request.setOwner(this);
		mCurrentUser.setDialog(dialog);
		request.setContext(mCurrentUser);
		DownloadManager.getInstance().submit(request);
	}

	// ------------------------------------------------------------------ the roster

	/** The roster's view of the user with this id, else null. */
	public Contact findContact(String id) {
		return mBook.find(id);
	}

	public Contact getContact(String id) {
		return mBook.find(id);
	}

	/** The entry of the user with this id: the own, a roster user's or a known card's. */
	private Contact2 findEntry(String id) {
		if (id == null) {
			return null;
		}
		if (mOwnContact != null && id.equalsIgnoreCase(mOwnContact.getUserId())) {
			return mOwnContact;
		}
		Contact contact = mBook.find(id);
		if (contact != null) {
			return contact.getContact();
		}
		return findCachedContact(id);
	}

	public synchronized Contact2 findCachedContact(String id) {
		return id == null ? null : mCache.get(id.toLowerCase());
	}

	public synchronized void removeCachedContact(String id) {
		if (id != null) {
			mCache.remove(id.toLowerCase());
		}
	}

	/** An entry for a user who is in no roster (he sent something). */
	public synchronized Contact2 createContact(String id) {
		Contact2 contact = findEntry(id);
		if (contact == null) {
			contact = new Contact2(id, id, null, id);
			mCache.put(id.toLowerCase(), contact);
		}
		return contact;
	}

	public boolean isContactKnown(String id) {
		return findEntry(id) != null;
	}

	public boolean isListedContact(String id) {
		return mBook.find(id) != null;
	}

	public boolean isAuthorizedContact(String id) {
		return id != null && mAuthorized.contains(id);
	}

	/** Keeps a user's card, so that he is known. */
	public boolean updateCard(String id, VCard card) {
		if (id == null || card == null) {
			return false;
		}
		Contact2 contact = createContact(id);
		contact.setVCard(card);
		LocalStorage.getInstance().saveObject(0, id, card.getRevisionNumber(), card);
		return true;
	}

	/** Takes a user's card kept from before; false when there is none. */
	public boolean loadCard(String id) {
		if (id == null) {
			return false;
		}
		Object card = LocalStorage.getInstance().loadObject(0, id);
		if (!(card instanceof VCard)) {
			return false;
		}
		createContact(id).setVCard((VCard) card);
		return true;
	}

	/** A contact's card, kept from before, is taken again. */
	public void requestUpdate(Contact2 contact) {
		if (contact != null && loadCard(contact.getUserId())) {
			postEvent(new CardSendEvent(contact, (byte) 1));
		}
	}

	public void refreshContact(Contact2 contact) {
		if (contact != null && contact.getVCard() == null) {
			requestUpdate(contact);
		}
	}

	/** Asks the user with this id to be a contact. */
	public boolean addContact(String id) {
		if (id == null || id.trim().length() == 0 || mConnection == null) {
			return false;
		}
		id = id.trim();
		if (mBook.find(id) == null) {
			mBook.put(new Contact(new Contact2(id, id, null, id)));
		}
		return mConnection.send(new Subscribing(id, SubscriptionType.REQUEST));
	}

	public void register(String id) {
		addContact(id);
	}

	/** The main window's add-contact window (ContactAddRunnable). */
	public void addContact() {
		SeeUApplication.getMainFrame().addNewContact();
	}

	/** Asks each user of the list (ids, entries or views) to be a contact. */
	public boolean addContacts(ArrayList users) {
		if (users == null) {
			return false;
		}
		boolean added = false;
		for (Object user : users) {
			String id = user instanceof Contact2 ? ((Contact2) user).getUserId()
					: user instanceof Contact ? ((Contact) user).getContact().getUserId()
							: user instanceof InviteContactsGroupUser ? ((InviteContactsGroupUser) user).email()
									: String.valueOf(user);
			added |= addContact(id);
		}
		return added;
	}

	/** The e-mail contacts the user invited (kept by the import): the client listeners show them. */
	public void updateUsers(ArrayList<InviteContactsGroupUser> users) {
		synchronized (contacts) {
			for (Object o : (ArrayList) contacts.clone()) {
				try {
					((CallEventListener) o).inviteContacts(users);
				} catch (Exception e) {
				}
			}
		}
	}

	public void addImportedContacts(ArrayList accounts, ArrayList users) {
		addContacts(users);
	}

	/** The roster users who came from the e-mail account of this name. */
	public ArrayList getAccountContacts(String account) {
		ArrayList list = new ArrayList();
		for (Contact contact : mBook.all()) {
			InviteContactsGroupUser user = contact.getContact().getEmailAccount();
			if (user != null && account != null && account.equalsIgnoreCase(user.parentMail())) {
				list.add(contact);
			}
		}
		return list.isEmpty() ? null : list;
	}

	/** A number or address the user wants among his contacts. */
	public synchronized void addNumber(String number) {
		if (number != null && !mNumbers.contains(number)) {
			mNumbers.add(number);
		}
	}

	/** How many numbers and addresses outside the roster the user has. */
	public synchronized int getContactCount() {
		return mNumbers.size();
	}

	public int getRosterUsersCount() {
		return mBook.size();
	}

	/** How many users of the roster have not answered the user's request. */
	public int getUnknownUsersCount() {
		int count = 0;
		for (Contact contact : mBook.all()) {
			if (!mAuthorized.contains(contact.getContact().getUserId())) {
				count++;
			}
		}
		return count;
	}

	/** Marks the users the service named, and the lists show them again. */
	public void selectContacts(ArrayList<String> ids) {
		synchronized (mSelected) {
			mSelected.clear();
			if (ids != null) {
				mSelected.addAll(ids);
			}
		}
		post(new ItemProcessor());
	}

	public boolean isSelected(String id) {
		synchronized (mSelected) {
			return mSelected.contains(id);
		}
	}

	/** The contacts kept for a received list are let go. */
	public void releaseResources() {
		synchronized (this) {
			mCache.clear();
		}
		synchronized (mSelected) {
			mSelected.clear();
		}
	}

	// ------------------------------------------------------------------ testing the connection

	/** Tests the connection settings the page shows; the page hears the result. */
	public void testConnection(short type, InetSocketAddress proxy, String user, String password) {
		SocketConnectTask task = new SocketConnectTask(type, proxy, user, password);
		task.setOwner(this);
		DownloadManager.getInstance().submit(task);
	}

	public void reportSuccess(Object result) {
		final MsgConnectionPanel panel = mConnectionTestListener;
		if (panel != null) {
			EventQueue.invokeLater(() -> panel.onConnectionTestResult());
		}
	}

	public void reportError(final Exception error) {
		final MsgConnectionPanel panel = mConnectionTestListener;
		if (panel != null) {
			EventQueue.invokeLater(() -> panel.onConnectionTestResult(error));
		}
	}

	// ------------------------------------------------------------------ the roster's book

	/** The roster's users by id. */
	static class Book {

		private final LinkedHashMap<String, Contact> mUsers = new LinkedHashMap<String, Contact>();

		private static String key(String id) {
			return id == null ? null : id.toLowerCase();
		}

		synchronized void put(Contact contact) {
			mUsers.put(key(contact.getContact().getUserId()), contact);
		}

		synchronized Contact remove(String id) {
			return mUsers.remove(key(id));
		}

		synchronized Contact find(String id) {
			return id == null ? null : mUsers.get(key(id));
		}

		/** The entry of the user with this id. */
		Contact2 get(String id) {
			Contact contact = find(id);
			return contact == null ? null : contact.getContact();
		}

		boolean contains(String id) {
			return find(id) != null;
		}

		boolean hasContact(String id) {
			return find(id) != null;
		}

		/** The entry of the user with this id; with the cache, a known card's too. */
		Contact2 findContact(String id, boolean cached) {
			Contact2 entry = get(id);
			if (entry == null && cached) {
				entry = getInstance().findCachedContact(id);
			}
			return entry;
		}

		synchronized int size() {
			return mUsers.size();
		}

		synchronized ArrayList<Contact> all() {
			return new ArrayList<Contact>(mUsers.values());
		}

		synchronized void clear() {
			mUsers.clear();
		}
	}
}
