package arel;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * The signalling session of one video call: the peer it was placed with, the users that take part,
 * the state of the call and the messages sent to them. The call messages ride the chat-server
 * session (ContactRegistry's connection); when that link is down a send fails and the caller ends
 * the call the way its own code says.
 */
public class CallSession {
	/** Waiting and polling settings of a session. */
	public static class Config {
		public long retryDelay = 3000L;
		public long timeout = 60000L;
	}

	public static boolean bypassChecks;

	/** No call. */
	public static final int STATE_IDLE = 0;
	/** The call request was sent; no answer yet. */
	public static final int STATE_CALLING = 1;
	/** The peer rings. */
	public static final int STATE_RINGING = 2;
	/** The call is up. */
	public static final int STATE_CONNECTED = 3;

	public Config config = new Config();

	private String peerId = null;
	private String peerName = null;
	private Object room = null;
	private final ArrayList<String> users = new ArrayList<String>();
	private int state = STATE_IDLE;
	private int callStatus = STATE_IDLE;
	private boolean closed = false;
	private boolean running = false;
	private boolean ready = false;
	private boolean connected = false;
	private boolean sessionStarted = false;
	private long startTime = 0L;
	private String address = null;
	private String callId = null;
	private final StringBuffer log = new StringBuffer();
	private MessageFormat formatter = new MessageFormat("{0}");
	private VideoPanel display = null;
	private final ArrayList<ArlMsg> sent = new ArrayList<ArlMsg>();

	public CallSession() {
	}

	public CallSession(String peerId, String peerName) {
		this.peerId = peerId;
		this.peerName = peerName;
		if (peerId != null) {
			users.add(peerId);
		}
	}

	// ------------------------------------------------------------------ the peer

	public String getPeerId() {
		return peerId;
	}

	public void setPeerId(String id) {
		peerId = id;
	}

	public String getActiveUserId() {
		return peerId;
	}

	public void setActiveUserId(String id) {
		peerId = id;
	}

	public String getRemoteUserId() {
		return peerId;
	}

	public void setRemoteUserId(String id) {
		peerId = id;
	}

	public String getPeerName() {
		return peerName;
	}

	public void setPeerName(String name) {
		peerName = name;
	}

	public void setActiveUserName(String name) {
		peerName = name;
	}

	public void setRemoteInfo(String name) {
		peerName = name;
	}

	public void setPeer(String id) {
		peerId = id;
	}

	public Object getRoom() {
		return room;
	}

	public void setRoom(Object room) {
		this.room = room;
	}

	// ------------------------------------------------------------------ the users of the call

	public synchronized boolean containsUser(String userId) {
		return indexOf(userId) >= 0;
	}

	public synchronized void addUser(String userId) {
		if (userId != null && indexOf(userId) < 0) {
			users.add(userId);
		}
	}

	public synchronized void removeUser(String userId) {
		int i = indexOf(userId);
		if (i >= 0) {
			users.remove(i);
		}
	}

	public String findParticipant(String userId) {
		return findUser(userId);
	}

	public String findCall(String userId) {
		return findUser(userId);
	}

	public synchronized String findUser(String userId) {
		int i = indexOf(userId);
		return i < 0 ? null : users.get(i);
	}

	public void removeParticipant(String userId) {
		removeUser(userId);
	}

	public boolean isParticipant(String userId) {
		return containsUser(userId);
	}

	public synchronized int getParticipantCount() {
		return users.size();
	}

	public synchronized ArrayList<String> getUserIds() {
		return new ArrayList<String>(users);
	}

	/** A conference is active while the call is up and somebody takes part. */
	public boolean isActive() {
		return state == STATE_CONNECTED && getParticipantCount() > 0;
	}

	private int indexOf(String userId) {
		if (userId == null) {
			return -1;
		}
		for (int i = 0; i < users.size(); i++) {
			if (userId.equalsIgnoreCase(users.get(i))) {
				return i;
			}
		}
		return -1;
	}

	// ------------------------------------------------------------------ state

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
		callStatus = state;
		if (state == STATE_CONNECTED && startTime == 0L) {
			startTime = System.currentTimeMillis();
		}
	}

	public boolean isInCall() {
		return state == STATE_CONNECTED;
	}

	public boolean isBusy() {
		return state == STATE_CONNECTED;
	}

	public boolean isEnded() {
		return closed;
	}

	public boolean isClosed() {
		return closed;
	}

	/** Ends the session: nobody takes part any more. */
	public synchronized void close() {
		closed = true;
		running = false;
		state = STATE_IDLE;
		callStatus = STATE_IDLE;
		users.clear();
	}

	// ------------------------------------------------------------------ messages

	/** Sends a call message to one user over the chat-server session. */
	public void send(String userId, ArlMsg msg) {
		try {
			if (msg instanceof ArlMsgVideo) {
				((ArlMsgVideo) msg).setToUserId(userId);
			}
			msg.setUserId(userId);
			synchronized (sent) {
				sent.add(msg);
			}
			ContactRegistry.getConnection(ContactRegistry.getInstance()).send(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sendMessage(String userId, ArlMsg msg) {
		send(userId, msg);
	}

	public void sendTo(String userId, ArlMsg msg) {
		send(userId, msg);
	}

	/** Sends a call message to the peer. */
	public void send(ArlMsg msg) {
		send(peerId, msg);
	}

	public void sendInfo(ArlMsg msg) {
		send(peerId, msg);
	}

	/** The messages this session has handed to the chat-server session. */
	public ArrayList<ArlMsg> getSentMessages() {
		synchronized (sent) {
			return new ArrayList<ArlMsg>(sent);
		}
	}

	/** The peer's media server to reach: the call rings from now on. */
	public void connect(String address, String callId) {
		this.address = address;
		this.callId = callId;
		setState(STATE_RINGING);
	}

	/** Asks the peer for the call once the server is known. */
	public void connect() {
		setState(STATE_RINGING);
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public String getCallId() {
		return callId;
	}

	/** Starts polling the call: see SessionPollingThread. */
	public void start() {
		running = true;
		startTime = System.currentTimeMillis();
		new SessionPollingThread(this, "").start();
	}

	public void startSession() {
		sessionStarted = true;
		setState(STATE_CALLING);
	}

	public void finish(boolean closeAll) {
		running = false;
		if (closeAll) {
			close();
		}
	}

	public String getLog() {
		return log.toString();
	}

	public void setDisplay(VideoPanel display) {
		this.display = display;
	}

	// ------------------------------------------------------------------ accessors of the polling thread

	static void appendMessage(CallSession s, String text) {
		s.log.append(text);
	}

	static boolean setReady(CallSession s, boolean ready) {
		s.ready = ready;
		return ready;
	}

	static boolean setConnected(CallSession s, boolean connected) {
		s.connected = connected;
		return connected;
	}

	static boolean isRunning(CallSession s) {
		return s.running;
	}

	static boolean isInCall(CallSession s) {
		return s.isInCall();
	}

	static long getElapsedTime(CallSession s) {
		return s.startTime == 0L ? 0L : System.currentTimeMillis() - s.startTime;
	}

	static long getTimeout(CallSession s) {
		return s.config.timeout;
	}

	static int getCallStatus(CallSession s) {
		return s.callStatus;
	}

	/** Takes the call back to its first state: optionally keeps polling, optionally clears the users. */
	static void refreshCall(CallSession s, boolean keepUsers, boolean restart) {
		synchronized (s) {
			if (!keepUsers) {
				s.users.clear();
				if (s.peerId != null) {
					s.users.add(s.peerId);
				}
			}
			s.callStatus = STATE_IDLE;
			s.state = STATE_IDLE;
			s.sessionStarted = false;
			if (restart) {
				s.startTime = System.currentTimeMillis();
			}
		}
	}

	static int getSessionState(CallSession s) {
		return s.closed ? 1 : 0;
	}

	static boolean isSessionReady(CallSession s) {
		return s.ready;
	}

	static boolean isSessionStarted(CallSession s) {
		return s.sessionStarted;
	}

	static MessageFormat getFormatter(CallSession s) {
		return s.formatter;
	}

	static String getCalleeName(CallSession s) {
		return s.peerName != null ? s.peerName : s.peerId;
	}

	static VideoPanel getDisplay(CallSession s) {
		return s.display;
	}
}
