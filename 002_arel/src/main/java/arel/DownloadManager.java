package arel;

import arel.registry.Registry;

/**
 * Runs the requests to the web service, each on a thread of its own: a {@link FileTransfer} opens
 * the connection to the request's host (the web service's host from the settings unless the
 * request names its own), and the request runs over it. A request that gets no connection ends in
 * its own error path.
 */
public class DownloadManager {

	/** Counts the alternative branches the callers take; never set. */
	public static int branchCount = 0;

	private static DownloadManager instance = null;

	private volatile boolean available = true;
	private int threads = 0;

	private DownloadManager() {
	}

	public static synchronized DownloadManager getInstance() {
		if (instance == null)
			instance = new DownloadManager();
		return instance;
	}

	public static DownloadManager create() {
		return getInstance();
	}

	public static DownloadManager getDirectory() {
		return getInstance();
	}

	public static DownloadManager getSession() {
		return getInstance();
	}

	/**
	 * The user's account changed (new account, new password): the running manager takes no more
	 * requests and the next one asked for starts afresh.
	 */
	public static synchronized void reset() {
		if (instance != null)
			instance.available = false;
		instance = null;
	}

	public static void refresh() {
		reset();
	}

	public boolean isAvailable() {
		return available;
	}

	public boolean isConnected() {
		return isAvailable();
	}

	public boolean isReady() {
		return isAvailable();
	}

	/** Queues the request: it runs on a thread of its own. */
	public void addRequest(Response request) {
		if (request == null)
			return;
		String name = nextName(request);
		if (request instanceof Connection2)
			new FileTransferThread(this, name, (Connection2)request).start();
		else if (request instanceof FileTransferBase)
			new ConnectRequestThread(this, name, (FileTransferBase)request).start();
		else
			new NamedCallThread(this, name, request).start();
	}

	public void enqueue(Response request) {
		addRequest(request);
	}

	public void add(Response request) {
		addRequest(request);
	}

	public void addTask(Response request) {
		addRequest(request);
	}

	public void send(Response request) {
		addRequest(request);
	}

	public void submit(Response request) {
		addRequest(request);
	}

	public void start(Response request) {
		addRequest(request);
	}

	/** Queues the request with a timer that fails it when no reply came in time. */
	public void download(final Response request, final StopTimerAction timeout) {
		new ManagedThread(nextName(request)) {
			public void run() {
				try {
					new FileTransfer(hostOf(request), DownloadManager.this, false).sendRequestWithTimer(request, timeout);
				} catch (Exception e) {
					request.onRequestError(e instanceof ConnectFailedException ? e : new ConnectFailedException());
				}
			}
		}.start();
	}

	/** Runs the request here and now. */
	public void process(Response request) throws Exception {
		FileTransfer transfer;
		try {
			transfer = new FileTransfer(hostOf(request), this, false);
		} catch (Exception e) {
			request.onFailure();
			return;
		}
		transfer.sendRequest(request);
	}

	private synchronized String nextName(Response request) {
		return "request " + (++threads) + " " + request.getClass().getName();
	}

	/** The host a request goes to: its own, else the web service's host from the settings. */
	static String hostOf(Response request) {
		String address = request.serviceAddress;
		if (address == null) {
			try {
				address = Registry.getRegistry().getArelIMServicePath();
			} catch (Exception e) {
			}
		}
		return hostPart(address);
	}

	/** The host of an address such as "host/path" or "https://host:port/path". */
	static String hostPart(String address) {
		if (address == null)
			return "";
		String host = address.trim();
		int scheme = host.indexOf("://");
		if (scheme >= 0)
			host = host.substring(scheme + 3);
		int slash = host.indexOf('/');
		if (slash >= 0)
			host = host.substring(0, slash);
		int colon = host.indexOf(':');
		if (colon >= 0)
			host = host.substring(0, colon);
		return host;
	}
}
