package arel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Downloads one received file from the web service into a folder: a reply that is the file is
 * written to the folder under the file's name, told through {@link #downloadStart},
 * {@link #downloaded} and {@link #downloadEnd}; a reply in XML is the service's answer instead
 * (an error), told through {@link #requestComplite} or {@link #onRequestError}. The request's
 * group ({@link DownloadGroupManager}) pauses and cancels it.
 */
public class DownloadFileRequest extends Response {

	private final String folder;
	private final String fileName;
	private long downloadSize = 0L;
	private long received = 0L;
	private boolean fileReply = false;
	private FileOutputStream out = null;
	private volatile boolean cancelled = false;
	private final ArrayList observers = new ArrayList();

	/**
	 * @param servicePath the address of the web service that holds the file
	 * @param folder the folder the file goes to, ending with a separator
	 * @param fileName the file's name
	 */
	public DownloadFileRequest(String servicePath, String folder, String fileName) {
		this.serviceAddress = servicePath;
		this.folder = folder;
		this.fileName = fileName;
	}

	public void onRequestError(Exception e) {
	}

	public void requestComplite(Response response) {
	}

	/** The file starts: its size is known. */
	public void downloadStart(DownloadFileRequest request) {
	}

	/** So many bytes of the file have come. */
	public void downloaded(int bytes) {
	}

	/** The whole file has come. */
	public void downloadEnd() {
	}

	public long getDownloadSize() {
		return downloadSize;
	}

	public String getFilePath() {
		return folder + fileName;
	}

	public void addObserver(Object observer) {
		observers.add(observer);
	}

	/** The request's group ended: its observers hear whether it was cancelled. */
	void groupEnded(boolean cancelledGroup) {
		for (int i = 0; i < observers.size(); i++) {
			if (!(observers.get(i) instanceof DownloadFilesObserver))
				continue;
			if (cancelledGroup)
				((DownloadFilesObserver)observers.get(i)).downloadCancelled();
			else
				((DownloadFilesObserver)observers.get(i)).downloadComplete();
		}
	}

	/** The group the request was started in (the one in its context). */
	public DownloadGroupManager getGroupManager() {
		Object context = getContext();
		if (context instanceof Object[]) {
			Object[] parts = (Object[])context;
			for (int i = 0; i < parts.length; i++)
				if (parts[i] instanceof DownloadGroupManager)
					return (DownloadGroupManager)parts[i];
		}
		return null;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/** Stops the download: a running one loses its connection. */
	public void cancel() {
		cancelled = true;
		closeConnection();
	}

	protected String buildQuery() {
		return arguments(new Object[] { fileName, userId });
	}

	public void prepare() {
		super.prepare();
		fileReply = false;
		downloadSize = 0L;
		received = 0L;
	}

	public void execute() {
		if (cancelled)
			return;
		super.execute();
	}

	protected void onHeaders(HashMap headers) {
		String type = (String)headers.get("content-type");
		fileReply = type == null || type.toLowerCase().indexOf("xml") < 0;
		if (!fileReply)
			return;
		try {
			downloadSize = Long.parseLong((String)headers.get("content-length"));
		} catch (Exception e) {
			downloadSize = 0L;
		}
		downloadStart(this);
	}

	protected void onBytes(byte[] buffer, int count, ByteArrayOutputStream text) throws Exception {
		if (!fileReply) {
			super.onBytes(buffer, count, text);
			return;
		}
		DownloadGroupManager group = getGroupManager();
		if (group != null)
			group.waitWhilePaused();
		if (cancelled)
			throw new Exception("cancelled");
		if (out == null) {
			new File(folder).mkdirs();
			out = new FileOutputStream(getFilePath());
		}
		out.write(buffer, 0, count);
		received += count;
		downloaded((int)received);
	}

	public void onResponse(int status, String text) {
		if (!fileReply || status == 2) {
			super.onResponse(status, text);
			return;
		}
		boolean complete = status == 3 && !cancelled;
		try {
			if (out == null && complete)
				out = new FileOutputStream(getFilePath());
			if (out != null)
				out.close();
		} catch (Exception e) {
			complete = false;
		}
		out = null;
		if (complete) {
			completed = true;
			downloadEnd();
		} else {
			failed = true;
			onRequestError(new ConnectFailedException());
		}
	}
}
