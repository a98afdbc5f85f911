package arel;

import java.util.ArrayList;

import javax.swing.JLabel;

/**
 * Stands in for the missing player window that AccountLoadThread, AccountThread, BackgroundThread and
 * SignInThread call back into: written from those callers only. It is a ComponentParent: the player, state,
 * busy and idle flags and the refresh come from there; it is
 * also the record visitor its Mp3Player plays to. Several owners stand under this one name; members grouped by
 * user.
 */
class AccountInfo extends ComponentParent implements RecordVisitor {

	/** What is told when the window's data was applied (AccountLoadThread). */
	interface Listener {
		void update();
	}

	/** The dialog that shows the download of the window's track (PlayerLoadTask). */
	static class ProgressDialog extends ComponentParent.ProgressDialog {
		private String message = "";

		void complete() {
			finish();
		}

		void setMessage(String message) {
			this.message = message;
		}

		void close() {
			dispose();
		}
	}

	/** The status line under the player. */
	static class StatusBar extends JLabel {
		static final int CLEAR = 0, ERROR = 2;
		private int shown = CLEAR;

		void clear() {
			shown = CLEAR;
			repaint();
		}

		void showError() {
			shown = ERROR;
			repaint();
		}
	}

	/** Holds the tracks being loaded until they are released (PlayerLoadTask). */
	static class Loader {
		private final ArrayList tracks = new ArrayList();

		void release(Object track) {
			tracks.remove(track);
		}
	}

	private static final Loader loader = new Loader();

	// the track, its source, the download dialog and the status line
	private final ProgressDialog progressDialog = new ProgressDialog();
	private final StatusBar statusBar = new StatusBar();
	private Object track;
	private FileSource source;
	private boolean playing;

	static ProgressDialog getProgressDialog(AccountInfo window) {
		return window.progressDialog;
	}

	static Object getTrack(AccountInfo window) {
		return window.track;
	}

	static FileSource getSource(AccountInfo window) {
		return window.source;
	}

	static void setSource(AccountInfo window, FileSource source) {
		window.source = source;
	}

	static void startPlayback(AccountInfo window) {
		if (getPlayer(window) != null) {
			getPlayer(window).play();
			window.playing = true;
		}
	}

	// AccountLoadThread: the window's data and who is told when it is applied
	private Object data;
	private Listener listener;
	private boolean loading;

	static Object getData(AccountInfo window) {
		return window.data;
	}

	static void apply(AccountInfo window, Object data) {
		window.data = data;
		window.repaint();
	}

	static Listener getListener(AccountInfo window) {
		return window.listener;
	}

	static void setLoading(AccountInfo window, boolean loading) {
		window.loading = loading;
	}

	// AccountThread, SignInThread: the session the player sounds for
	private RecordVisitor appContext;
	private RecordVisitor signInSound;
	private byte status;
	private int mode;
	private long lastSync;
	private long lastErrorTime;
	private boolean loggedIn, connecting, signingIn, signedIn;

	static RecordVisitor getAppContext(AccountInfo window) {
		return window.appContext;
	}

	static RecordVisitor getSignInSound(AccountInfo window) {
		return window.signInSound;
	}

	static byte getStatus(AccountInfo window) {
		return window.status;
	}

	static void setMode(AccountInfo window, int mode) {
		window.mode = mode;
	}

	static void setLastSync(AccountInfo window, long time) {
		window.lastSync = time;
	}

	static void setLastErrorTime(AccountInfo window, long time) {
		window.lastErrorTime = time;
	}

	static void setLoggedIn(AccountInfo window, boolean value) {
		window.loggedIn = value;
	}

	static void setConnecting(AccountInfo window, boolean value) {
		window.connecting = value;
	}

	static void setSigningIn(AccountInfo window, boolean value) {
		window.signingIn = value;
	}

	static void signInCompleted(AccountInfo window) {
		window.signedIn = true;
		window.repaint();
	}

	static void refreshView(AccountInfo window) {
		window.repaint();
	}

	static void reset(AccountInfo window) {
		window.loggedIn = false;
		window.connecting = false;
		window.signingIn = false;
		window.signedIn = false;
	}

	static void clearErrors(AccountInfo window) {
		window.lastErrorTime = 0L;
	}

	// AppListener: resets every window's shared state
	static void reset() {
		loader.tracks.clear();
	}

	// the account's kind
	private int accountType;

	int getAccountType() {
		return accountType;
	}

	byte getStatus() {
		return status;
	}

	// RecordVisitor: what the player plays to
	private AbstractFrameSource child;
	private long timestamp, size;
	private int index;
	private boolean complete;

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void writeData(byte[] data) {
	}

	public void setValues(int[] values) {
	}

	public void reportError(Exception error) {
		statusBar.showError();
	}

	public String getName() {
		return super.getName();
	}

	public AbstractFrameSource getChild() {
		return child;
	}

	public boolean isComplete() {
		return complete;
	}

	public void finish() {
		complete = true;
		playing = false;
	}

	public void start() {
		complete = false;
		playing = true;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
