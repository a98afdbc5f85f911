package arel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Sends the session's requests to the web service: the list of ids the service keeps for the user
 * ({@link #send(StringListCallback)}, asked once the roster is ready), and the import's queue of
 * e-mail accounts, one {@link RetryableRequest} after another ({@link #processQueue(ArrayList)}).
 * Requests made while the sender is disabled (signed out, import closed) wait in its queue until
 * {@link #processQueue()}.
 * <p>
 * It also keeps the e-mail contacts the user invited, in a file of the user's own: they are read
 * back at sign-in ({@link #post}, {@link SyncThread}) and saved after an import, once the web
 * service took them ({@link #saveUsers}, {@link UserDataRequest}).
 */
public class RequestSender {

	private static RequestSender instance = null;

	private volatile boolean mEnabled = true;
	private final ArrayList<Response> mWaiting = new ArrayList<Response>();

	private RequestSender() {
	}

	public static synchronized RequestSender getInstance() {
		if (instance == null) {
			instance = new RequestSender();
		}
		return instance;
	}

	public boolean isEnabled() {
		return mEnabled;
	}

	static boolean isEnabled(RequestSender sender) {
		return sender.mEnabled;
	}

	public void setEnabled(boolean enabled) {
		mEnabled = enabled;
	}

	/** Asks the service for the user's list of ids; the callback gets them (null on an error). */
	public void send(StringListCallback callback) {
		ListRequestCallback request = new ListRequestCallback(this);
		request.setContext(callback);
		request.setOwner(this);
		submit(request);
	}

	private void submit(Response request) {
		if (!mEnabled) {
			synchronized (mWaiting) {
				mWaiting.add(request);
			}
			return;
		}
		DownloadManager.getInstance().submit(request);
	}

	/** Sends the requests that waited. */
	public void processQueue() {
		ArrayList<Response> waiting;
		synchronized (mWaiting) {
			waiting = new ArrayList<Response>(mWaiting);
			mWaiting.clear();
		}
		for (Response request : waiting) {
			DownloadManager.getInstance().submit(request);
		}
	}

	/**
	 * Sends the request of the first item of the list; when it ends, the rest of the list follows
	 * ({@link RetryableRequest}). Nothing is sent while the sender is disabled.
	 */
	public void processQueue(ArrayList items) {
		if (!mEnabled || items == null || items.isEmpty()) {
			return;
		}
		Object item = items.remove(0);
		EmailAccount account = item instanceof EmailAccount ? (EmailAccount) item : null;
		RetryableRequest request = account == null ? new RetryableRequest(this, items, null, null, (byte) 0)
				: new RetryableRequest(this, items, account.getUsername(), account.getServer(), account.getAccountType());
		request.setContext(item);
		request.setOwner(this);
		DownloadManager.getInstance().submit(request);
	}

	// ------------------------------------------------------------------ the invited contacts

	/** How many contacts one request to save them carries; the rest follow, a group at a time. */
	private static final int GROUP_SIZE = 50;

	private ObjectInputStream mReader = null;
	private ResultHandler mCallback = null;
	private int mFileIndex = 0;
	/** The contacts of the save in flight, by address. */
	private Hashtable mPending = new Hashtable();

	/** Reads the invited contacts back; the handler gets them, a group of one type at a time. */
	public void post(ResultHandler handler) {
		mCallback = handler;
		new SyncThread(this, "InviteContactsSync").start();
	}

	/**
	 * Saves the invited contacts ({@link InviteContactsGroupUser}) with the web service, a group
	 * at a time; those it took are kept in the file. The callback hears of each group.
	 */
	public void saveUsers(StatusCallback callback, ArrayList users) {
		ArrayList groups = new ArrayList();
		Hashtable group = new Hashtable();
		for (int i = 0; users != null && i < users.size(); i++) {
			InviteContactsGroupUser user = (InviteContactsGroupUser) users.get(i);
			if (group.size() == GROUP_SIZE) {
				groups.add(group);
				group = new Hashtable();
			}
			group.put(user.email(), user);
		}
		sendGroup(callback, group, groups);
	}

	private void sendGroup(StatusCallback callback, Hashtable group, ArrayList groups) {
		mPending.putAll(group);
		UserDataRequest request = new UserDataRequest(this, group, groups);
		request.setListener(callback);
		request.setOwner(this);
		submit(request);
	}

	/** The file the invited contacts of the signed-in user are kept in. */
	File getStoreFile() {
		String dir = System.getProperty("arel.storage.dir");
		File root = dir != null ? new File(dir) : new File(new File(System.getProperty("user.home"), ".arel"), "storage");
		String user = "";
		try {
			user = ContactRegistry.getInstance().getOwnContact().getUserId();
		} catch (Exception e) {
		}
		return new File(root, "invites_" + user + "_" + mFileIndex + ".dat");
	}

	/** The invited contacts kept in the file; empty when there is none. */
	private ArrayList readStoredUsers() {
		ArrayList users = new ArrayList();
		File file = getStoreFile();
		if (!file.exists()) {
			return users;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			try {
				for (Object line; (line = in.readObject()) != null;) {
					InviteContactsGroupUser user = InviteContactsGroupUser.deserialize((String) line);
					if (user != null) {
						users.add(user);
					}
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
		}
		return users;
	}

	static ObjectInputStream getReader(RequestSender sender) {
		return sender.mReader;
	}

	static void setReader(RequestSender sender, ObjectInputStream reader) {
		sender.mReader = reader;
	}

	/** Opens the file of the invited contacts for reading; fails when there is none. */
	static void openReader(RequestSender sender) throws IOException {
		sender.mReader = new ObjectInputStream(new FileInputStream(sender.getStoreFile()));
	}

	static ResultHandler getCallback(RequestSender sender) {
		return sender.mCallback;
	}

	static void setFileIndex(RequestSender sender, int index) {
		sender.mFileIndex = index;
	}

	/** There is no file of invited contacts to read: the handler gets none. */
	static void flushAndSend(RequestSender sender, ResultHandler callback) {
		if (callback != null) {
			callback.onResult(null);
		}
	}

	/** The web service took the contacts of these addresses: they are kept in the file. */
	static void flushAndSend(RequestSender sender, ArrayList addresses) {
		ArrayList users = new ArrayList();
		for (int i = 0; addresses != null && i < addresses.size(); i++) {
			Object user = sender.mPending.remove(String.valueOf(addresses.get(i)));
			if (user != null) {
				users.add(user);
			}
		}
		writeUsers(sender, users);
	}

	/** Adds the invited contacts ({@link InviteContactsGroupUser}) to the file; others are skipped. */
	static synchronized void writeUsers(RequestSender sender, ArrayList users) {
		if (users == null || users.isEmpty()) {
			return;
		}
		ArrayList all = sender.readStoredUsers();
		for (int i = 0; i < users.size(); i++) {
			Object user = users.get(i);
			if (user instanceof InviteContactsGroupUser && !all.contains(user)) {
				all.add(user);
			}
		}
		File file = sender.getStoreFile();
		try {
			file.getParentFile().mkdirs();
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			try {
				for (int i = 0; i < all.size(); i++) {
					out.writeObject(((InviteContactsGroupUser) all.get(i)).serialize());
				}
				out.writeObject(null);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The save of a group ended: the pending contacts it carried are dropped. */
	static void closeWriter(RequestSender sender) {
		sender.mPending.clear();
	}

	// InviteContactsStore forms (ContactExportThread, ContactsRequestCallback, ListRequestHandler)
	static boolean hasStoredFile(RequestSender sender) {
		return sender.getStoreFile().exists();
	}

	static String getStoragePath(RequestSender sender) {
		return sender.getStoreFile().getPath();
	}

	static File getCurrentFile(RequestSender sender) {
		return sender.getStoreFile();
	}

	static void closeReader(RequestSender sender) throws IOException {
		sender.mReader.close();
		sender.mReader = null;
	}

	static boolean containsUser(RequestSender sender, InviteContactsGroupUser user, ArrayList users) {
		return users != null && users.contains(user);
	}

	static int getPendingIndex(RequestSender sender) {
		return sender.mFileIndex;
	}

	static void moveToIndex(RequestSender sender, int index) {
		setFileIndex(sender, index);
	}

	/** The file is written again without these contacts, on a thread of its own. */
	static void writeInBackground(RequestSender sender, ArrayList users) {
		new ContactExportThread(sender, "", users).start();
	}

	/** Sends the next group of contacts to save; when none is left, the save is over (state 0). */
	static void uploadGroups(RequestSender sender, StatusCallback callback, ArrayList groups) {
		if (groups == null || groups.isEmpty()) {
			callback.setState((byte) 0);
			return;
		}
		sender.sendGroup(callback, (Hashtable) groups.remove(0), groups);
	}
}
