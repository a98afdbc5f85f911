package arel;

import arel.vod.MessageState;

import java.io.File;
import java.io.OutputStream;

/**
 * Uploads a recorded video message's file to the web service, telling {@link #onProgress} of each
 * percent sent and showing the dialog's busy sign ({@link #setDialogVisible}) while the service
 * answers; the answer ends it in {@link #requestComplite} or {@link #onRequestError}.
 */
public abstract class RequestBase extends Connection2 {

	protected final MessageState message;
	private int percent = -1;

	public RequestBase(MessageState message) {
		this.message = message;
	}

	public void onProgress(RequestBase request, int progress) {
	}

	/** Shows or hides the dialog's busy sign. */
	public void setDialogVisible(boolean visible) {
	}

	protected void writeRequest(OutputStream out) throws Exception {
		File file = message.getFile();
		percent = -1;
		writeFile(out, file, 0L);
		setDialogVisible(true);
	}

	protected void onSent(long sent, long total) throws Exception {
		if (!waitWhilePaused())
			throw new Exception("stopped");
		int now = total <= 0L ? 100 : (int)(sent * 100L / total);
		if (now != percent) {
			percent = now;
			onProgress(this, now);
		}
	}

	public void onResponse(int status, String text) {
		if (status != 2)
			setDialogVisible(false);
		super.onResponse(status, text);
	}
}
