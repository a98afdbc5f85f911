package arel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The files received together, downloaded as one group (one {@link DownloadFileRequest} a file):
 * the group pauses and cancels its downloads, runs a download that lost its connection again (up
 * to {@link #MAX_ATTEMPTS} times in all) and keeps count of the downloads that ended.
 */
public class DownloadGroupManager {

	static final int MAX_ATTEMPTS = 3;

	private final ArrayList requests;
	private final ArrayList finished = new ArrayList();
	private final HashMap attempts = new HashMap();
	private boolean paused = false;
	private boolean cancelled = false;
	private boolean ended = false;

	/**
	 * @param requests the group's requests; the list may be filled after the group is made
	 */
	public DownloadGroupManager(ArrayList requests) {
		this.requests = requests;
	}

	public synchronized void pause(boolean pause) {
		paused = pause;
		notifyAll();
	}

	public synchronized boolean isPaused() {
		return paused;
	}

	/** Holds a running download while the group is paused. */
	synchronized void waitWhilePaused() throws InterruptedException {
		while (paused && !cancelled)
			wait();
	}

	/** Stops every download of the group that has not ended. */
	public void cancel() {
		ArrayList running;
		synchronized (this) {
			cancelled = true;
			notifyAll();
			running = new ArrayList(requests);
			running.removeAll(finished);
		}
		for (int i = 0; i < running.size(); i++)
			((DownloadFileRequest)running.get(i)).cancel();
	}

	public synchronized boolean isCancelled() {
		return cancelled;
	}

	/**
	 * A download lost its connection: it runs again, unless the group was cancelled or it has
	 * had all its attempts; then it fails for good.
	 */
	public void retryRequest(DownloadFileRequest request) {
		boolean again;
		synchronized (this) {
			Integer count = (Integer)attempts.get(request);
			int n = count == null ? 1 : count.intValue();
			again = !cancelled && !request.isCancelled() && n < MAX_ATTEMPTS;
			attempts.put(request, new Integer(n + 1));
		}
		if (again)
			DownloadManager.getInstance().addRequest(request);
		else
			request.onRequestError(new Exception(request.getFilePath()));
	}

	/** A download ended; when the last one ends, the observers of the group's requests hear of it. */
	public void requestFinished(DownloadFileRequest request) {
		boolean cancelledGroup;
		synchronized (this) {
			if (!finished.contains(request))
				finished.add(request);
			if (ended || !isFinished())
				return;
			ended = true;
			cancelledGroup = cancelled;
		}
		for (int i = 0; i < requests.size(); i++)
			((DownloadFileRequest)requests.get(i)).groupEnded(cancelledGroup);
	}

	/** The file to download is empty: it is written as it is, with no size to show. */
	public void onEmptyDownload() {
	}

	public synchronized boolean isFinished() {
		return finished.size() >= requests.size();
	}
}
