package arel;

/**
 * Sends a file to the web service in parts, one {@link UploadPartCallback} after another; the
 * listener is told the upload's start, each part sent, its end, or the error that stopped it.
 */
public class MultipartUploader {

	/** Told how the upload goes. */
	public interface Listener {
		void uploadStart(long size);

		void uploaded(long size);

		void uploadEnd();

		void onUploadPartRequestError(Exception e);
	}

	private final UserRecord file;
	private final String uploadId;
	private final long partSize;
	private final Listener listener;
	private long uploadedSize = 0L;
	private long lastUploaded = 0L;
	private long nextPart = 1L;
	private boolean started = false;
	private boolean uploading = false;
	private boolean cancelled = false;

	/**
	 * @param file the file (its name is its path, its size its length)
	 * @param uploadId the upload's id at the web service
	 * @param partSize the length of a part
	 * @param listener told how the upload goes
	 */
	public MultipartUploader(UserRecord file, String uploadId, long partSize, Listener listener) {
		this.file = file;
		this.uploadId = uploadId;
		this.partSize = partSize;
		this.listener = listener;
	}

	/** Sends the first part. */
	public void start() {
		uploading = true;
		sendNext(this);
	}

	public void cancel() {
		cancelled = true;
		close(this);
	}

	/** Queues the part after the last one sent. */
	static void sendNext(MultipartUploader uploader) {
		try {
			long start = (uploader.nextPart - 1L) * uploader.partSize;
			long length = Math.min(uploader.partSize, uploader.file.getSize() - start);
			UploadPartCallback part = new UploadPartCallback(uploader, uploader.file, uploader.uploadId, uploader.nextPart, start, length, uploader.partSize);
			uploader.nextPart++;
			DownloadManager.getInstance().addRequest(part);
		} catch (Exception e) {
			uploader.listener.onUploadPartRequestError(e);
			close(uploader);
		}
	}

	static void close(MultipartUploader uploader) {
		uploader.uploading = false;
	}

	static Listener getListener(MultipartUploader uploader) {
		return uploader.listener;
	}

	static UserRecord getUploadFile(MultipartUploader uploader) {
		return uploader.file;
	}

	static long getUploadedSize(MultipartUploader uploader) {
		return uploader.uploadedSize;
	}

	static void setUploadedSize(MultipartUploader uploader, long size) {
		uploader.uploadedSize = size;
	}

	static void setLastUploaded(MultipartUploader uploader, long size) {
		uploader.lastUploaded = size;
	}

	static boolean isCancelled(MultipartUploader uploader) {
		return uploader.cancelled;
	}

	static boolean isStarted(MultipartUploader uploader) {
		return uploader.started;
	}

	static void setStarted(MultipartUploader uploader, boolean started) {
		uploader.started = started;
	}

	static void setUploading(MultipartUploader uploader, boolean uploading) {
		uploader.uploading = uploading;
	}
}
