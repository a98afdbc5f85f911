package arel;

import java.net.Socket;

/**
 * A long upload to the web service over a connection of its own (a video message): it runs on
 * a {@link FileTransfer} whose socket it keeps ({@link #setHandle}), and it can be paused,
 * stopped and cancelled while it runs. The dialog that shows it rides along as its owner.
 */
public abstract class Connection2 extends Response {

	private Socket handle = null;
	private FileTransfer transfer = null;
	private boolean paused = false;
	private volatile boolean stopped = false;
	private volatile boolean cancelled = false;

	public Connection2() {
	}

	/** The host the upload goes to: the web service's. */
	public String getChannel() {
		return DownloadManager.hostOf(this);
	}

	public void setDialog(Object dialog) {
		setOwner(dialog);
		setContext(dialog);
	}

	public void setHandle(Socket socket) {
		this.handle = socket;
	}

	public Socket getConnection() {
		return handle;
	}

	public void setTransfer(FileTransfer transfer) {
		this.transfer = transfer;
	}

	public synchronized void setPaused(boolean pause) {
		paused = pause;
		notifyAll();
	}

	public synchronized boolean isPaused() {
		return paused;
	}

	/** Stops sending: the upload ends where it is. */
	public synchronized void stop() {
		stopped = true;
		notifyAll();
	}

	/** Gives the upload up: its connection is dropped. */
	public void cancel() {
		cancelled = true;
		stop();
		finish();
	}

	/** Closes the upload's connection. */
	public void finish() {
		try {
			if (transfer != null)
				transfer.close();
			else if (handle != null)
				handle.close();
		} catch (Exception e) {
		}
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public boolean isStopped() {
		return stopped;
	}

	/** Holds the upload while it is paused; false once it was stopped. */
	protected synchronized boolean waitWhilePaused() throws InterruptedException {
		while (paused && !stopped)
			wait();
		return !stopped;
	}
}
