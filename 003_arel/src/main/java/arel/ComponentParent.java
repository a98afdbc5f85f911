package arel;

import arel.registry.ReceivedMessageHistoryItem;
import arel.registry.SentMessageHistoryItem;
import java.util.ArrayList;
import javax.swing.JDialog;

/**
 * The video-message window whose threads call back into it (its player's restart, update and refresh threads
 * StartupThread2, UpdateThread2, ParentUpdateThread, RefreshThread3), and the list of messages being sent.
 * Several owners stand under this one name; only the members their callers use, grouped by user.
 */
class ComponentParent extends JDialog
{
	/** What is told the window's value when it is refreshed (RefreshThread3). */
	interface Receiver
	{
		void update(Object value);
	}

	/** The dialog that shows a message's download. */
	static class ProgressDialog extends JDialog
	{
		private int progress, total;
		private String message;

		void setProgress(int progress) { this.progress = progress; repaint(); }
		void finish() { this.progress = this.total; repaint(); }

		void showMessage(String message)
		{
			this.message = message;
			setVisible(true);
		}
	}

	// the message this window shows
	private final ProgressDialog progressDialog = new ProgressDialog();
	private ReceivedMessageHistoryItem message;
	private String messageId;
	private int mode;

	static ProgressDialog getProgressDialog(ComponentParent window) { return window.progressDialog; }
	static ReceivedMessageHistoryItem getMessage(ComponentParent window) { return window.message; }
	static String getMessageId(ComponentParent window) { return window.messageId; }
	static int getMode(ComponentParent window) { return window.mode; }

	// StartupThread2, UpdateThread2, ParentUpdateThread, RefreshThread3:
	// the window's player and its state
	private Mp3Player player;
	private Object value;
	private Receiver receiver;
	private byte state, status;
	private long position;
	private boolean paused, busy, idle;

	static Mp3Player getPlayer(ComponentParent window) { return window.player; }
	static void setPlayer(ComponentParent window, Mp3Player player) { window.player = player; }
	static Object getValue(ComponentParent window) { return window.value; }
	static Receiver getReceiver(ComponentParent window) { return window.receiver; }
	static byte getState(ComponentParent window) { return window.state; }
	static void setState(ComponentParent window, byte state) { window.state = state; }
	static void setStatus(ComponentParent window, byte status) { window.status = status; window.repaint(); }
	static void setPosition(ComponentParent window, long position) { window.position = position; }
	static void setPaused(ComponentParent window, boolean paused) { window.paused = paused; }
	static void setBusy(ComponentParent window, boolean busy) { window.busy = busy; }
	static void setIdle(ComponentParent window, boolean idle) { window.idle = idle; }

	/** Drops what the last playing held. */
	static void releaseResources(ComponentParent window)
	{
		window.position = 0L;
	}


	/** Loads the window's content (the start thread runs it away from the event thread). */
	static void loadInBackground(ComponentParent window)
	{
		window.busy = true;
	}

	/** The content is loaded. */
	static void completeLoad(ComponentParent window)
	{
		window.busy = false;
		window.repaint();
	}

	static void update(ComponentParent window)
	{
		window.repaint();
	}

	static void refresh(ComponentParent window)
	{
		window.validate();
		window.repaint();
	}

	// the history items of the messages being sent
	private static final ArrayList sendingItems = new ArrayList();

	/** The item of the list equal to the given one, or null. */
	static SentMessageHistoryItem findItem(SentMessageHistoryItem item)
	{
		int index = sendingItems.indexOf(item);
		return index < 0 ? null : (SentMessageHistoryItem) sendingItems.get(index);
	}

	static void removeItem(SentMessageHistoryItem item)
	{
		sendingItems.remove(item);
	}
}
