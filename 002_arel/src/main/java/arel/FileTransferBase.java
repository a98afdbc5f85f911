package arel;

import arel.registry.Registry;

import java.io.File;
import java.io.OutputStream;

/**
 * Sends one file to the web service: the file is posted as the request's body over a
 * {@link FileTransfer} of its own, told through {@link #transferStarted}, {@link #chunkSent} and
 * {@link #progressChanged}; the service's answer ends it in {@link #requestComplite} or
 * {@link #onRequestError}.
 */
public abstract class FileTransferBase extends Response {

	protected final int index;
	protected final File file;
	private FileTransfer transfer = null;
	private int percent = -1;

	/**
	 * @param index the file's place among the files sent together
	 * @param file the file
	 */
	public FileTransferBase(int index, File file) {
		this.index = index;
		this.file = file;
	}

	public void transferStarted(FileTransferBase request) {
	}

	public void chunkSent(FileTransferBase request, int total) {
	}

	public void progressChanged(FileTransferBase request, int percent) {
	}

	public void viewStateChanged(boolean detailed) {
	}

	/** The host the file goes to: the web service's from the settings. */
	public String getTarget() {
		try {
			return DownloadManager.hostPart(Registry.getRegistry().getArelIMServicePath());
		} catch (Exception e) {
			return "";
		}
	}

	public int getIndex() {
		return index;
	}

	public File getFile() {
		return file;
	}

	public void setTransfer(FileTransfer transfer) {
		this.transfer = transfer;
	}

	public void setFileTransfer(FileTransfer transfer) {
		this.transfer = transfer;
	}

	/** Drops the file's connection. */
	public void close() {
		if (transfer != null)
			transfer.close();
	}

	protected void writeRequest(OutputStream out) throws Exception {
		percent = -1;
		transferStarted(this);
		writeFile(out, file, 0L);
	}

	protected void onSent(long sent, long total) {
		chunkSent(this, (int)sent);
		int now = total <= 0L ? 100 : (int)(sent * 100L / total);
		if (now != percent) {
			percent = now;
			progressChanged(this, now);
		}
	}
}
