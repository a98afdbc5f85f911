package arel;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * The part-003 application window and the owner its phone-call, playback, progress and error
 * helpers call back into. Several owners stand under this one name; their users share almost no
 * members, so the members are grouped by user below. The call-controller users of part 003 are
 * twins of VideoCallController's own listeners and stay out. Where a user asks for a helper object
 * (the active controller, the registry, the contact list, the session, the call handler), this
 * window is that object.
 */
class AppController extends JFrame
{
	// branch switches of the code; none is set, so each stays off
	static int loopFlag;

	private static AppController instance = null;

	private ProgressCallback callback = null;
	private final ErrorReporter errorReporter = new ErrorReporter();
	private final ArrayList queue = new ArrayList();
	private static final Timer timer = new Timer(1000, null);
	private final ArrayList<Contact> contacts = new ArrayList<Contact>();
	private final Hashtable<String, String> entries = new Hashtable<String, String>();
	private final Hashtable<String, String> records = new Hashtable<String, String>();
	private final ArrayList<SessionHandler> sessions = new ArrayList<SessionHandler>();
	private String userId = null;
	private boolean hold = false;
	private boolean muted = false;
	private boolean recording = false;
	private boolean autoRecord = false;
	private boolean callEnded = false;
	private boolean calling = false;
	private String callLabel = null;
	private byte status = 0;
	private boolean playing = false;
	Object key = null;

	AppController()
	{
		super();
		instance = this;
	}

	static AppController getInstance()
	{
		return instance;
	}

	// ForwardingListener
	static ProgressCallback getCallback(AppController c)
	{
		return c.callback;
	}

	// ErrorReportThread
	static ErrorReporter getErrorReporter(AppController c)
	{
		return c.errorReporter;
	}

	// PlaybackActionListener, RecordingSession
	static Timer getTimer()
	{
		return timer;
	}

	static ArrayList getQueue(AppController c)
	{
		return c.queue;
	}

	static AppController getCurrent()
	{
		return instance != null && instance.playing ? instance : null;
	}

	void startPlayback()
	{
		playing = true;
		queue.add(key);
	}

	// AsyncEventForwarder (SubmitRunnable, ItemsUpdateTask)
	void submit(ArrayList list)
	{
		for (int i = 0; list != null && i < list.size(); i++)
			queue.add(list.get(i));
	}

	// PhoneCallListener, NotifyThread, DelayedRefreshTask: the contact list
	static AppController getContactList()
	{
		return instance;
	}

	static AppController getContactList(AppController c)
	{
		return c;
	}

	void addContacts(ArrayList<Contact> list)
	{
		contacts.addAll(list);
		repaint();
	}

	void removeContacts(ArrayList<Contact> list)
	{
		contacts.removeAll(list);
		repaint();
	}

	void addContact(Contact contact)
	{
		contacts.add(contact);
		repaint();
	}

	void addEntry(String userId, String entry)
	{
		entries.put(entry, userId);
		repaint();
	}

	void removeEntry(String entry)
	{
		entries.remove(entry);
		repaint();
	}

	// PhoneCallListener, NotifyThread: the session
	static AppController getCurrentSession(AppController c)
	{
		return c;
	}

	static AppController getSession(AppController c)
	{
		return c;
	}

	ArrayList<Contact> getContacts()
	{
		return contacts;
	}

	String getUserId()
	{
		return userId;
	}

	// PhoneCallListener: the call handler and the call's state
	static AppController getCallHandler(AppController c)
	{
		return c;
	}

	void setHold(boolean hold)
	{
		this.hold = hold;
	}

	void setMuted(boolean muted)
	{
		this.muted = muted;
	}

	void setRecording(boolean recording)
	{
		this.recording = recording;
	}

	static void setAutoRecord(AppController c, boolean autoRecord)
	{
		c.autoRecord = autoRecord;
	}

	static void setCallEndedWith(AppController c, boolean ended, String label)
	{
		c.callEnded = ended;
		c.callLabel = label;
	}

	static void setCallEnded(AppController c, boolean ended)
	{
		c.callEnded = ended;
	}

	static void setCallLabel(AppController c, String label)
	{
		c.callLabel = label;
	}

	static boolean isCallActive(AppController c)
	{
		return c.calling && !c.callEnded;
	}

	void setCalling(boolean calling)
	{
		this.calling = calling;
	}

	static AppController getActiveReport()
	{
		return instance;
	}

	static void setStatus(AppController c, byte status)
	{
		c.status = status;
	}

	static void attachSession(AppController c, SessionHandler session)
	{
		c.sessions.add(session);
	}

	static void detachSession(AppController c, SessionHandler session)
	{
		c.sessions.remove(session);
	}

	static void removeSession(AppController c, SessionHandler session)
	{
		c.sessions.remove(session);
	}

	// NotifyThread
	static NotificationEngine getNotifier(AppController c)
	{
		return NotificationEngine.getNotificationEngine();
	}

	// ErrorReporter: the window shows the error
	static AppController getDialog()
	{
		return instance;
	}

	void showError(String title, String message)
	{
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
	}

	// DisconnectHandler, DelayedSender: the registry and the active controller
	static AppController getRegistry()
	{
		return instance;
	}

	static AppController getActive()
	{
		return instance;
	}

	void record(String key, String value)
	{
		records.put(key, value);
	}

	void unregister(SessionHandler session)
	{
		sessions.remove(session);
	}

	void sendStatus()
	{
		repaint();
	}

	// ApplicationShutdown, StopPlayerListener, MessageLogger
	void prepareForExit()
	{
		playing = false;
	}

	void refreshState()
	{
		repaint();
	}

	void release(Object target)
	{
		queue.remove(target);
	}

	static void onPendingRemoved(int id)
	{
		if (instance != null)
			instance.repaint();
	}
}
