package arel;

/**
 * Downloads a recorded video message from the web service into a folder, telling its owner
 * through {@link #onDownloadSize}, {@link #onDownloadUpdate} and {@link #onDownloadFinished}; the
 * file comes as the {@link DownloadFileRequest} it is gets it.
 */
public abstract class DownloadRequest extends DownloadFileRequest {

	protected final String downloadUrl;
	protected final String downloadFileLocation;
	protected final String messageId;
	private boolean done = false;

	/**
	 * @param downloadUrl the message's name at the web service, and the file's
	 * @param downloadFileLocation the folder the file goes to
	 * @param messageId the message's id
	 */
	public DownloadRequest(String downloadUrl, String downloadFileLocation, String messageId) {
		super(null, folderOf(downloadFileLocation), downloadUrl);
		this.downloadUrl = downloadUrl;
		this.downloadFileLocation = downloadFileLocation;
		this.messageId = messageId;
	}

	private static String folderOf(String folder) {
		if (folder == null)
			return "";
		return folder.endsWith(java.io.File.separator) ? folder : folder + java.io.File.separator;
	}

	public void onDownloadSize(Response response, long size) {
	}

	public void onDownloadUpdate(Response response, long position) {
	}

	public void onDownloadFinished(Response response) {
	}

	/** The object the download reports to: its owner (not its context). */
	public Object getAttachment() {
		return getOwner();
	}

	public boolean isFinished() {
		return done;
	}

	public void downloadStart(DownloadFileRequest request) {
		onDownloadSize(this, getDownloadSize());
	}

	public void downloaded(int bytes) {
		onDownloadUpdate(this, bytes);
	}

	public void downloadEnd() {
		done = true;
		onDownloadFinished(this);
	}

	public void onResponse(int status, String text) {
		if (status < 0 || status == 3)
			done = true;
		super.onResponse(status, text);
	}
}
