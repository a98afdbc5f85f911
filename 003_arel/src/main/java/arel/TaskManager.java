package arel;

import arel.registry.Registry;

/**
 * Runs this part's requests to the web service, each on a thread of its own ({@link DispatchTask}):
 * a {@link ProxyConnection} opens the web-service socket to the service's address and the request
 * runs over it. A request that gets no connection ends in its own error.
 */
public class TaskManager {

	/** Counts the alternative branches the callers take; never set. */
	public static int flowMode = 0;

	/** The web service's address, from the settings. */
	public static String emptyText = serviceAddress();

	private static TaskManager instance = null;

	private volatile boolean available = true;
	private int threads = 0;

	private TaskManager() {
	}

	public static synchronized TaskManager getInstance() {
		if (instance == null)
			instance = new TaskManager();
		return instance;
	}

	/** The user signed in anew: later requests go through a new manager, to the address set now. */
	public static synchronized void flush() {
		if (instance != null)
			instance.available = false;
		instance = null;
		emptyText = serviceAddress();
	}

	private static String serviceAddress() {
		String address = null;
		try {
			address = Registry.getRegistry().getArelIMServicePath();
		} catch (Exception e) {
		}
		if (address == null || address.length() == 0)
			return "";
		return address.indexOf("://") >= 0 ? address : "https://" + address;
	}

	public boolean canStart() {
		return available;
	}

	/** Queues the request: it runs on a thread of its own. */
	public void submit(BaseRequest request) {
		String name;
		synchronized (this) {
			name = "request " + (++threads) + " " + request.getClass().getName();
		}
		new DispatchTask(this, name, request).start();
	}

	/** Runs the request here and now. */
	public void executeSync(BaseRequest request) throws Exception {
		ProxyConnection connection;
		try {
			connection = new ProxyConnection(emptyText, this, true);
		} catch (Exception e) {
			request.fail(e instanceof NetworkException ? e : new NetworkException());
			return;
		}
		connection.send(request);
	}
}
