package arel;

/**
 * A {@link DownloadRequest} as its other callers name it: the size comes to {@link #onProgress},
 * each piece to {@link #onUpdate}; the owner is asked for with getOwner.
 */
public abstract class AbstractDownloadRequest extends DownloadRequest {

	protected final String folder;
	protected final String fileName;
	protected final String historyItem;

	/**
	 * @param folder the message's name at the web service (kept as the history item's id)
	 * @param fileName the folder the file goes to
	 * @param userName the user who sent it
	 */
	public AbstractDownloadRequest(String folder, String fileName, String userName) {
		super(folder, fileName, userName);
		this.folder = folder;
		this.fileName = fileName;
		this.historyItem = folder;
	}

	public void onProgress(Response response, long bytes) {
	}

	public void onUpdate(Response response, long bytes) {
	}

	public void onDownloadSize(Response response, long size) {
		onProgress(response, size);
	}

	public void onDownloadUpdate(Response response, long position) {
		onUpdate(response, position);
	}
}
