package arel;

import java.util.ArrayList;

/**
 * Sends the session's requests to the web service: the list of ids the service keeps for the user
 * ({@link #send(StringListCallback)}, asked once the roster is ready), and the import's queue of
 * e-mail accounts, one {@link RetryableRequest} after another ({@link #processQueue(ArrayList)}).
 * Requests made while the sender is disabled (signed out, import closed) wait in its queue until
 * {@link #processQueue()}.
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
		RetryableRequest request = new RetryableRequest(this, items, null, null, (byte) 0);
		request.setContext(item);
		request.setOwner(this);
		DownloadManager.getInstance().submit(request);
	}
}
