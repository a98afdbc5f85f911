/*
 * Drives playback of a stream record supplied by a VodPlaybackListener. startPlayback stops the
 * record, launches a VideoDecodeThread when the record reports paused and no thread is running,
 * then marks the controller ready. stopPlayback waits for that thread to clear threadRunning,
 * renders a frame, resets the record and clears the flags. The thread reaches private state only
 * through the static accessors at the end of the class. When VodPanel.disabled is set, most
 * early-return guards are skipped and the polling loops break after one pass.
 */
package arel.vod;

import arel.ManagedThread;
import arel.UsageTracker;
import arel.VideoError;
import arel.VideoNotFoundError;

public class VodPlaybackController {

	/**
	 * Fetched from the listener in the constructor; every playback step goes through it.
	 */
	private BaseStream vodRecord = null;

	private VodPlaybackListener listener = null;

	private boolean started = false;

	private boolean paused = false;

	private boolean closed = false;

	public boolean released = false;

	private boolean destroyed = false;

	/**
	 * Together with ready, blocks startPlayback when set, unless VodPanel.disabled.
	 */
	private boolean finished = false;

	/**
	 * Set once startPlayback has run, whether or not a thread actually started; cleared by
	 * stopPlayback.
	 */
	private boolean ready = false;

	private ManagedThread playbackThread = null;

	/**
	 * Written by the decode thread through setThreadRunning and polled by both waiting loops here.
	 */
	private boolean threadRunning = false;

	/**
	 * Set true just before a thread is started and false by waitForThreadStop; the thread reads it
	 * through isStopRequested.
	 */
	private boolean stopRequested = false;

	private byte[] sentinelFrame = { -1 };

	/**
	 * Entry 0 prefixes logError output; entry 1 is passed to the VideoDecodeThread constructor.
	 */
	private static final String[] lookupStrings;

	static {
		// Both entries are built the same way: each char is XORed with a key picked by its index
		// mod 5, then the result is interned.
		char[] chars;
		String strname;
		int key = 117;
		String[] result = new String[2];
		int i = (chars = "".toCharArray()).length;
		for (int j = 0; i > j; j++) {
			switch (j % 5) {
				case 0:
					key = 122;
					break;
				case 1:
					key = 19;
					break;
				case 2:
					key = 120;
					break;
				case 3:
					key = 94;
					break;
				default:
					key = 117;
					break;
			}
			chars[j] ^= key;
		}
		String name = new String(chars).intern();
		result[0] = name;
		int k = (chars = "".toCharArray()).length;
		for (int l = 0; k > l; l++) {
			switch (l % 5) {
				case 0:
					key = 122;
					break;
				case 1:
					key = 19;
					break;
				case 2:
					key = 120;
					break;
				case 3:
					key = 94;
					break;
				default:
					key = 117;
					break;
			}
			chars[l] ^= key;
		}
		strname = new String(chars).intern();
		result[1] = strname;

		lookupStrings = result;
	}

	/**
	 * Any exception, such as a null listener or record, is swallowed and leaves the later fields
	 * unset.
	 */
	public VodPlaybackController(VodPlaybackListener playbackListener) {
		try {
			this.listener = playbackListener;
			this.vodRecord = this.listener.getVodRecordEx();
			this.listener.setPlaybackDuration((long) this.vodRecord.getTimestamp());
		} catch (Exception e) {
		}
	}

	/**
	 * With renderNow, a first frame is drawn at once, subject to renderFrame's paused check.
	 */
	public VodPlaybackController(VodPlaybackListener playbackListener, boolean renderNow) {
		this(playbackListener);
		playbackListener.getVodRecordEx().isReady();
		try {
			if (renderNow) {
				renderFrame();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Polls every 1 ms for up to 1000 tries, about one second, then drops the thread reference
	 * whether or not the thread has stopped.
	 */
	private void waitForThreadStop() {
		boolean disabled = VodPanel.disabled;
		try {
			int timeout = 0;
			boolean running = threadRunning;
			if (!disabled) {
				if (running == false)
					return;
				this.stopRequested = false;
			}
			while ((this.threadRunning) && (timeout < 1000)) {
				Thread.sleep(1L);
				timeout++;
				if (disabled)
					break;
			}

			this.playbackThread = null;

		} catch (Exception e) {
		}
	}

	private void logError(String msg) {
		try {
			System.err.println(lookupStrings[0] + msg);
		} catch (Exception e) {
		}
	}

	/**
	 * Has no body, so calls through resetStateOf change nothing.
	 */
	private void resetState() {
	}

	/**
	 * A thread starts only when the record reports paused and none is running yet.
	 */
	private void startPlaybackThread() {
		boolean disabled = VodPanel.disabled;
		try {
			boolean state = this.vodRecord.isPaused();
			if (!disabled) {
				if (!state)
					return;
				state = this.threadRunning;
			}
			if (!disabled) {
				if (state)
					return;
				this.stopRequested = true;
				this.playbackThread = new VideoDecodeThread(this, lookupStrings[1]);
				this.playbackThread.start();
			}
			// give the new thread up to about 100 ms to report that it is running
			for (int i = 0; (!this.threadRunning) && (i < 100); i++) {
				Thread.sleep(1L);
				if (disabled)
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only draws while the record reports paused; a null pixel array means the frame is delivered
	 * as raw bytes instead.
	 */
	private void renderFrame() {
		boolean disabled = VodPanel.disabled;
		boolean reportDetails = this.vodRecord.isPaused();
		if (!disabled) {
			if (!reportDetails)
				return;
			reportDetails = false;
		}
		try {
			this.listener.createVideoSurface();

			int[] pixels = this.vodRecord.getPixels();
			if (disabled)
				return;
			if (pixels == null) {
				byte[] data = this.vodRecord.getData();
				listener.onVideo(data);
			} else {
				listener.onVideo(pixels);
			}
		} catch (Exception e) {
			// Normally reportDetails is false here, so only VideoNotFoundError is sent; with
			// VodPanel.disabled and a paused record, a VideoError and then a VideoNotFoundError
			// are both sent.
			if (this.listener != null) {
				if (reportDetails) {
					this.listener.onEror(new VideoError(e.getMessage()));
					if (!disabled)
						return;
				}
				this.listener.onEror(new VideoNotFoundError());
			}
		}
	}

	/**
	 * The listener is detached before the record is released, so listenerOf returns null
	 * afterwards.
	 */
	public void releaseRecord() {
		boolean disabled = VodPanel.disabled;
		try {
			if (!disabled) {
				if (this.listener != null) {
					this.listener = null;
				}
			}
			BaseStream record = this.vodRecord;
			if (!disabled) {
				if (record == null)
					return;
				record = this.vodRecord;
			}
			record.release();
		} catch (Exception e) {
		}
	}

	/**
	 * The record is stopped before the thread starts, and a failure to stop is printed but does
	 * not prevent the start.
	 */
	public void startPlayback() {
		boolean disabled = VodPanel.disabled;
		try {
			boolean state = this.finished;
			if (!disabled) {
				if (state)
					return;
				state = this.ready;
			}
			if (state) {
				return;
			}
			try {
				this.vodRecord.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.closed = false;
			startPlaybackThread();
			this.ready = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Order matters: the thread is waited out before the final frame is drawn and the record is
	 * reset, so the record is not reset while the thread is still reading it.
	 */
	public void stopPlayback() {
		try {
			boolean state = this.ready;
			if (!VodPanel.disabled) {
				if (!state)
					return;
			}
			waitForThreadStop();
			renderFrame();
			this.paused = false;
			this.vodRecord.reset();
			this.started = false;
			this.ready = false;
			UsageTracker.track(17, 1L);
		} catch (Exception e) {
		}
	}

	// Accessors used by VideoDecodeThread.

	static boolean setThreadRunning(VodPlaybackController controller, boolean running) {
		controller.threadRunning = running;
		return running;
	}

	static boolean isStopRequested(VodPlaybackController controller) {
		return controller.stopRequested;
	}

	static void resetStateOf(VodPlaybackController controller) {
		controller.resetState();
	}

	static VodPlaybackListener listenerOf(VodPlaybackController controller) {
		return controller.listener;
	}

	static void logErrorOf(VodPlaybackController controller, String msg) {
		controller.logError(msg);
	}
}
