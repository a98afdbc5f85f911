package arel;

import arel.registry.Registry;
import arel.registry.VideoCallHistoryItem;

import java.awt.Dimension;
import java.awt.Image;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.SwingUtilities;

/**
 * The owner of the video call: it places and answers calls, keeps the call's signalling session,
 * the call window, the local media and the call history, and it is the listener of the incoming
 * call popups. The call messages ride the chat-server session; when that link is down the call
 * runs up to the first send and ends through the no-answer path of its timers.
 */
public class VideoCallController implements VideoChatListener {
	// branch flags of the code: zero, the normal path
	public static int branchFlag;
	public static int bypass;
	public static int callFlag;
	public static int callMode;
	public static int checksDisabled;
	public static int controlFlag;
	public static int flag;
	public static int flowFlag;
	public static int flowState;
	public static int guard;
	public static int guardFlag;
	public static int mc;
	public static int mode;

	/** Ticks of one millisecond that WindowWaitThread waits for the call window to close. */
	public static int maxWaitCount = 5000;
	/** The kind of CallSignal a phone call sends. */
	public static short messageType = 1;
	/** The video codec the camera encodes with. */
	public static int videoCodec = 0;
	public static long centralIpRequestTime = 0L;
	public static long lastRequestTime = 0L;

	/** How long a call rings before it counts as unanswered. */
	static final int ANSWER_TIMEOUT = 60000;

	private static VideoCallController instance = null;
	private static final ExecutorService tasks = Executors.newSingleThreadExecutor();

	private static AVCall$WaitAnswerTimer incomingCall = null;
	private static AVCall$WaitAnswerTimer outgoingCall = null;
	private static Contact callContact = null;
	private static boolean acceptOnStart = false;
	private static String currentNumber = null;
	private static boolean callInProgress = false;
	private static String callId = null;
	private static int callCode = 0;
	private static String callCodeText = null;
	private static boolean busy = false;
	private static short viewMode = 0;
	private static boolean flushSuspended = false;
	private static UserCallEntry pendingEntry = null;
	private static boolean recordRequested = false;
	private static RecordSession record = null;
	private static ChatViewCallbacks chat = null;
	private static ChatViewCallbacks chatListener = null;
	private static SendFilesListener sendFilesListener = null;
	private static String statusText = null;
	private static final ArrayList<String> log = new ArrayList<String>();

	public VCMovieScene mScene = null;
	public boolean active = false;

	private VideoCallWindow window = null;
	private MediaCallManager media = null;
	private CallSession session = new CallSession();
	private ArlMessageQueryCall queryCall = null;
	private ArrayList serverList = null;
	private ArrayList centralIps = null;
	private byte state = 0;
	private boolean calling = false;
	private String dialedNumber = null;
	private boolean initialized = false;
	private boolean working = false;
	private long lastActionTime = 0L;
	private long callStartTime = 0L;
	private int itemCount = 0;
	private ArrayList items = new ArrayList();
	private final ConnectionStarter starter = new ConnectionStarter(this);
	private final MediaConnector connector = new MediaConnector();
	private final DisplayPictureListener pictureListener = new DisplayPictureListener(this);
	private final HrbCallbackAdapter itemListener = new HrbCallbackAdapter(this);

	public VideoCallController() {
		try {
			PopupManager.getInstance().addPopupWindowListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ------------------------------------------------------------------ the instance

	public static synchronized VideoCallController getInstance() {
		return instance;
	}

	public static synchronized VideoCallController ensureInstance() {
		if (instance == null) {
			instance = new VideoCallController();
		}
		return instance;
	}

	public static VideoCallController getController() {
		return ensureInstance();
	}

	public static VideoCallController getQualityInfo() {
		return instance;
	}

	public static VideoCallController forOwner(VideoCallController owner) {
		return owner;
	}

	public static VideoCallController getSource(VideoCallController owner) {
		return owner;
	}

	public static VideoCallController getMediaController() {
		return ensureInstance();
	}

	public static VideoCallController getTimer() {
		return ensureInstance();
	}

	public static VideoCallController getEventDispatcher() {
		return ensureInstance();
	}

	public static VideoCallController getEventBus() {
		return ensureInstance();
	}

	public static VideoCallController getCallHandler(VideoCallController owner) {
		return owner;
	}

	public static VideoCallController getContactHandler() {
		return ensureInstance();
	}

	public static VideoCallController getModel() {
		return instance;
	}

	public static VideoCallController getAudioSettings(VideoCallController owner) {
		return owner;
	}

	public VideoCallController getAudioSettings() {
		return this;
	}

	// ------------------------------------------------------------------ the call window

	public static VideoCallWindow getVideoCallWindow() {
		VideoCallController c = instance;
		return c == null ? null : c.window;
	}

	public static VideoCallWindow getVideoCallWindow(VideoCallController owner) {
		return owner == null ? null : owner.window;
	}

	public static VideoCallWindow getCallWindow(VideoCallController owner) {
		return getVideoCallWindow(owner);
	}

	public static VideoCallWindow getWindow(VideoCallController owner) {
		return getVideoCallWindow(owner);
	}

	public static VideoCallWindow getView(VideoCallController owner) {
		return getVideoCallWindow(owner);
	}

	public static VideoCallWindow getCallingUi() {
		return getVideoCallWindow();
	}

	public static VideoCallWindow getMessageView() {
		return getVideoCallWindow();
	}

	public static VideoCallWindow getCallScreen() {
		return getVideoCallWindow();
	}

	public static VideoCallWindow getCallView() {
		return getVideoCallWindow();
	}

	public static VideoCallWindow db() {
		return getVideoCallWindow();
	}

	public static VideoCallWindow current() {
		return getVideoCallWindow();
	}

	public static VideoCallWindow getVCBarOwner() {
		return getVideoCallWindow();
	}

	public static VideoCallWindow getMainWindow() {
		return getVideoCallWindow();
	}

	public static VideoCallWindow getListView() {
		return getVideoCallWindow();
	}

	/** The call window, made on first use. */
	public synchronized VideoCallWindow openWindow() {
		if (window == null) {
			window = new VideoCallWindow(this);
			session.setDisplay(window.getVideoPanel());
		}
		return window;
	}

	public VideoPanel getVideoPanel() {
		VideoCallWindow w = openWindow();
		return w.getVideoPanel();
	}

	public VCMovieScene getScene() {
		return mScene;
	}

	public void setResolutionButtonEnabled(boolean enabled) {
		if (window != null) {
			window.setResolutionButtonEnabled(enabled);
		}
	}

	public void setActiveMode(int activeMode) {
		if (window != null) {
			window.setActiveMode(activeMode);
		}
	}

	/** Closes the call window and ends the call. */
	public void close() {
		finishCall(0);
	}

	// ------------------------------------------------------------------ state of the call

	public static CallSession getCallSession(VideoCallController owner) {
		return owner.session;
	}

	public static CallSession getSession(VideoCallController owner) {
		return owner.session;
	}

	public static CallSession getConversation(VideoCallController owner) {
		return owner.session;
	}

	public static CallSession getMessenger(VideoCallController owner) {
		return owner.session;
	}

	public static CallSession getSignalChannel(VideoCallController owner) {
		return owner.session;
	}

	public static MediaConnector getConnector(VideoCallController owner) {
		return owner.connector;
	}

	public static CallSession getParticipants(AVCall$WaitAnswerTimer call) {
		VideoCallController c = instance;
		return c == null ? new CallSession() : c.session;
	}

	public CallSession getSession() {
		return session;
	}

	public CallSession getConference() {
		return session;
	}

	/** The session of the call under way, or null when no call is placed or up. */
	public static CallSession getActiveSession() {
		VideoCallController c = instance;
		if (c == null || c.session.getState() == CallSession.STATE_IDLE) {
			return null;
		}
		return c.session;
	}

	public static CallSession getCurrent() {
		VideoCallController c = ensureInstance();
		return c.session;
	}

	/** The incoming call that waits for an answer. */
	public static AVCall$WaitAnswerTimer getActiveCall() {
		return incomingCall;
	}

	public static AVCall$WaitAnswerTimer getCallInfo() {
		return incomingCall;
	}

	public static AVCall$WaitAnswerTimer getCurrentCall() {
		return incomingCall;
	}

	/** The placed call that waits for the called users to answer. */
	public static AVCall$WaitAnswerTimer getActiveWaitTimer() {
		return outgoingCall;
	}

	public static AVCall$WaitAnswerTimer getWaitTimer() {
		return outgoingCall;
	}

	public static boolean isBusy() {
		return busy;
	}

	public static boolean isCallActive() {
		VideoCallController c = instance;
		return c != null && (c.session.getState() != CallSession.STATE_IDLE || callInProgress);
	}

	public static boolean hasActiveCall() {
		return isCallActive();
	}

	public static boolean isCalling(VideoCallController owner) {
		return owner.calling;
	}

	public static boolean setCalling(VideoCallController owner, boolean value) {
		owner.calling = value;
		return value;
	}

	public static boolean isConnected(VideoCallController owner) {
		return owner.session.isInCall();
	}

	public static void setCallInProgress(boolean value) {
		callInProgress = value;
	}

	public static byte getState(VideoCallController owner) {
		return owner.state;
	}

	public static byte setState(VideoCallController owner, byte value) {
		owner.state = value;
		return value;
	}

	public void setCallState(int value) {
		state = (byte) value;
		session.setState(value);
		if (window != null) {
			window.updateCallState(value);
		}
	}

	public void updateState(boolean refresh) {
		if (window != null) {
			window.updateCallState(session.getState());
			if (refresh) {
				window.repaint();
			}
		}
	}

	public void refreshState() {
		updateState(true);
	}

	public void refresh() {
		updateState(true);
	}

	public static void sync() {
		VideoCallController c = instance;
		if (c != null) {
			c.updateState(false);
		}
	}

	public boolean isActive() {
		return session.isActive();
	}

	public static String getCallId() {
		return callId;
	}

	public static int getCallCode() {
		return callCode;
	}

	public static void setCallCode(String code) {
		callCodeText = code;
	}

	public static String getCallerId() {
		try {
			return Registry.getRegistry().getJabberUserId();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getDefaultNumber() {
		return currentNumber;
	}

	public static void setCurrentNumber(String number) {
		currentNumber = number;
	}

	public static String getDialedNumber(VideoCallController owner) {
		return owner.dialedNumber;
	}

	public static String setDialedNumber(VideoCallController owner, String number) {
		owner.dialedNumber = number;
		return number;
	}

	public static ArlMessageQueryCall getQueryCall(VideoCallController owner) {
		return owner.queryCall;
	}

	public static ArlMessageQueryCall setQueryCall(VideoCallController owner, ArlMessageQueryCall q) {
		owner.queryCall = q;
		return q;
	}

	public static ArrayList getServerList(VideoCallController owner) {
		return owner.serverList;
	}

	public static ArrayList setServerList(VideoCallController owner, ArrayList list) {
		owner.serverList = list;
		return list;
	}

	public static ArrayList getCentralIps(VideoCallController owner) {
		return owner.centralIps;
	}

	public static ArrayList setCentralIps(VideoCallController owner, ArrayList list) {
		owner.centralIps = list;
		return list;
	}

	public static short getViewMode() {
		return viewMode;
	}

	public static boolean isFlushSuspended() {
		return flushSuspended;
	}

	public static boolean isVideoEnabled() {
		VideoCallController c = instance;
		return c != null && c.media != null && !c.media.isCameraPaused();
	}

	/** The call's quality for the status line's meter: 0 (none) to 5 (best). */
	public int getQualityValue() {
		if (!session.isInCall()) {
			return 0;
		}
		return media != null && !media.isCameraPaused() ? 5 : 3;
	}

	/** The media clients of the call's participants are kept by the call window. */
	public static VideoCallWindow getMediaEngine() {
		return getVideoCallWindow();
	}

	public boolean isCameraDisabled() {
		return media == null || media.isCameraPaused();
	}

	public boolean isMicrophoneMuteLocked() {
		return media == null;
	}

	public static long timestampOf(VideoCallController owner, long now) {
		return owner.callStartTime == 0L ? 0L : now - owner.callStartTime;
	}

	public static long callDuration(VideoCallController owner, long now) {
		return timestampOf(owner, now);
	}

	public static long getCallTime(VideoCallController owner, long now) {
		return timestampOf(owner, now);
	}

	public static long setLastActionTime(VideoCallController owner, long now) {
		owner.lastActionTime = now;
		return timestampOf(owner, now);
	}

	public static boolean setInitialized(VideoCallController owner, boolean value) {
		owner.initialized = value;
		return value;
	}

	public static boolean setWorking(VideoCallController owner, boolean value) {
		owner.working = value;
		return value;
	}

	public static UserCallEntry getPendingEntry() {
		return pendingEntry;
	}

	public static UserCallEntry setPendingEntry(UserCallEntry entry) {
		pendingEntry = entry;
		return entry;
	}

	public static ChatViewCallbacks getChat() {
		return chat;
	}

	public static ChatViewCallbacks getChatListener() {
		return chatListener;
	}

	public static void setChat(ChatViewCallbacks view) {
		chat = view;
		chatListener = view;
	}

	public static SendFilesListener getSendFilesListener() {
		return sendFilesListener;
	}

	public static DisplayPictureListener getPictureListener(VideoCallController owner) {
		return owner.pictureListener;
	}

	public static VideoCallWindow getVideoState(VideoCallController owner) {
		return owner.window;
	}

	public static VideoCallController getRoomHandler() {
		return ensureInstance();
	}

	public static String getStatusText() {
		return statusText;
	}

	public static void setStatusText(String text) {
		statusText = text;
		VideoCallWindow w = getVideoCallWindow();
		if (w != null && text != null) {
			w.showStatusMessage(text);
		}
	}

	public static void showStatusMessage(String text) {
		setStatusText(text);
	}

	public static VideoCallWindow getCallManager(VideoCallController owner) {
		return owner == null ? null : owner.window;
	}

	public static VideoCallWindow messagePanelOf(VideoCallController owner) {
		return owner == null ? null : owner.window;
	}

	public static Contact2 profileOf(VideoCallController owner) {
		try {
			Contact c = callContact;
			if (c == null && owner != null && owner.session.getPeerId() != null) {
				return ContactRegistry.getInstance().createContact(owner.session.getPeerId());
			}
			return c == null ? null : c.getContact();
		} catch (Exception e) {
			return null;
		}
	}

	// ------------------------------------------------------------------ placing a call

	/** The contact to call, and whether the incoming call of that contact is to be accepted. */
	public static void setCallContact(Contact contact, boolean accept) {
		callContact = contact;
		acceptOnStart = accept;
	}

	public static Contact getCallContact() {
		return callContact;
	}

	/**
	 * Places a video call to the contact: the call window opens with the local camera, the call
	 * request goes to the contact and a timer waits for the answer.
	 */
	public static void startCall(ViewContacts view, Contact contact) {
		VideoCallController c = ensureInstance();
		if (contact == null && currentNumber != null) {
			c.placePhoneCall(currentNumber);
			return;
		}
		c.placeCall(contact != null ? contact : callContact);
	}

	/**
	 * Calls a phone number: the call window opens and the web service is asked how long the call
	 * may last and whether it is paid; its reply ({@link VideoCallRequest}) goes on with the call.
	 */
	void placePhoneCall(String number) {
		busy = true;
		try {
			callId = UUID.randomUUID().toString();
			calling = true;
			callInProgress = true;
			dialedNumber = number;
			session = new CallSession(null, number);
			session.setState(CallSession.STATE_CALLING);
			VideoCallWindow w = openWindow();
			session.setDisplay(w.getVideoPanel());
			SwingUtilities.invokeLater(new WindowShowTask(w));
			DownloadManager.getInstance().addRequest(new VideoCallRequest(this, getCallerId(), number, number));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			busy = false;
		}
	}

	void placeCall(Contact contact) {
		if (contact == null || contact.getContact() == null) {
			return;
		}
		busy = true;
		try {
			Contact2 user = contact.getContact();
			String userId = user.getUserId();
			callId = UUID.randomUUID().toString();
			callContact = contact;
			calling = true;
			callInProgress = true;
			session = new CallSession(userId, user.getDisplayName());
			session.setState(CallSession.STATE_CALLING);
			VideoCallWindow w = openWindow();
			session.setDisplay(w.getVideoPanel());
			w.setCallContact(contact);
			w.showCallingMessage(userId, user.getDisplayName());
			SwingUtilities.invokeLater(new WindowShowTask(w));
			String centralIp = centralIps != null && !centralIps.isEmpty() ? (String) centralIps.get(0) : null;
			queryCall = new ArlMessageQueryCall(null, null, centralIp, getCallerId(), (byte) 1, (byte) 0, (short) 0);
			session.send(userId, queryCall);
			ArrayList<String> users = new ArrayList<String>();
			users.add(userId);
			startWaitTimer(users, queryCall.getVideoMsgId());
			startMedia();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			busy = false;
		}
	}

	/** The camera and microphone of the call; the local video shows in the call window. */
	void startMedia() {
		if (media != null) {
			return;
		}
		try {
			media = new MediaCallManager(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public MediaCallManager getMedia() {
		return media;
	}

	private void startWaitTimer(ArrayList<String> users, int msgId) {
		stopWaitTimer();
		outgoingCall = new AVCall$WaitAnswerTimer(this, users, msgId, ANSWER_TIMEOUT, new WaitAnswerActionListener(this));
		outgoingCall.setRepeats(false);
		outgoingCall.start();
	}

	private static void stopWaitTimer() {
		AVCall$WaitAnswerTimer t = outgoingCall;
		if (t != null) {
			t.stop();
		}
	}

	/**
	 * The users of a placed call did not answer in time: their ringing is cancelled; true while
	 * somebody of the call is still up, so the call goes on without them.
	 */
	public boolean handleUsers(ArrayList users) {
		return dropUsers(users, true);
	}

	private boolean dropUsers(ArrayList users, boolean cancelRinging) {
		if (users != null) {
			for (int i = 0; i < users.size(); i++) {
				String userId = (String) users.get(i);
				if (cancelRinging) {
					session.send(userId, new ArlMsgVideoCallCancel());
				}
				session.removeUser(userId);
				saveCallHistory((short) 2, userId, 0L);
				if (window != null) {
					window.showNoResponseMessage(displayNameOf(userId), userId);
				}
			}
			offerNoResponseFallback(users);
		}
		return session.isInCall() && session.getParticipantCount() > 0;
	}

	/**
	 * What the settings say to do when the called users did not answer (a chat or a phone call,
	 * VideoCallNotifyThread); when they say nothing, the user is asked whether to call the first
	 * one's phone.
	 */
	private void offerNoResponseFallback(ArrayList users) {
		try {
			if (users.isEmpty()) {
				return;
			}
			int action = Registry.getRegistry() == null ? 0 : Registry.getRegistry().getVCNoResponseAction();
			if (action != 0 && window != null) {
				new VideoCallNotifyThread(window, "", users).start();
				return;
			}
			Contact2 user = ContactRegistry.getInstance().createContact((String) users.get(0));
			if (user != null) {
				SwingUtilities.invokeLater(new NoResponseTask(user));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Asks, on the event thread, whether to call the phone of a user who did not answer. */
	static final class NoResponseTask implements Runnable {
		private final Contact2 user;

		NoResponseTask(Contact2 user) {
			this.user = user;
		}

		public void run() {
			NoResponseMessageBox.showNoResponseMessage(user);
		}
	}

	/** Ends the call: the users are told, the media stops and the window closes. */
	public void endCall(int reason) {
		finishCall(reason);
	}

	public void finishCall(int reason) {
		busy = true;
		try {
			stopWaitTimer();
			outgoingCall = null;
			if (session.getState() != CallSession.STATE_IDLE) {
				ArrayList<String> users = session.getUserIds();
				for (int i = 0; i < users.size(); i++) {
					session.send(users.get(i), new ArlMsgVideoEndOfCall());
				}
				saveCallHistory(session.isInCall() ? (short) 2 : (short) 3, session.getPeerId(),
						timestampOf(this, System.currentTimeMillis()));
				new CreditInfoUpdateThread(this, "").start();
			}
			stopRecording();
			stopMedia();
			connector.close();
			session.close();
			calling = false;
			callInProgress = false;
			callStartTime = 0L;
			state = 0;
			VideoCallWindow w = window;
			if (w != null) {
				SwingUtilities.invokeLater(new WindowCloseTask(w));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			busy = false;
		}
	}

	public void stopCall() {
		finishCall(0);
	}

	public void stop() {
		CallTone.stop();
		stopMedia();
	}

	public void release() {
		incomingCall = null;
	}

	public void stopCapture() {
		if (media != null) {
			media.stopVideo();
		}
	}

	public void stopPlayback() {
		if (media != null) {
			media.setSpeakerMuted(true);
		}
	}

	private void stopMedia() {
		MediaCallManager m = media;
		media = null;
		if (m != null) {
			m.stopAll();
		}
	}

	/** The window went away: the call ends with it. */
	void onWindowClosed() {
		if (session.getState() != CallSession.STATE_IDLE || media != null) {
			finishCall(0);
		}
	}

	public static void cancelCallTo(String userId) {
		VideoCallController c = instance;
		if (c == null) {
			return;
		}
		c.session.send(userId, new ArlMsgVideoCallCancel());
		c.session.removeUser(userId);
		if (c.session.getParticipantCount() == 0) {
			c.finishCall(0);
		}
	}

	/** The call cannot go on (1: no media server could be had): the user is told, the call ends. */
	public void handleFailure(int reason) {
		log("");
		VideoCallWindow w = window;
		if (w != null && w.isVisible()) {
			SwingUtilities.invokeLater(new AlertTask());
		}
		finishCall(reason);
	}

	/** The notice of a failed call, over the main window (the call window closes). */
	static final class AlertTask implements Runnable {
		public void run() {
			VCAlertWindow.showAlert(SeeUApplication.getMainFrame(), "", null);
		}
	}

	public static void shutdown() {
		VideoCallController c = instance;
		if (c != null) {
			c.finishCall(0);
		}
	}

	// ------------------------------------------------------------------ incoming calls

	/**
	 * A call request came in: once no other call is being placed the popup asks the user; a timer
	 * sends the caller the no-answer when nobody answers in time.
	 */
	public static void queryMessage(ViewContacts view, ArlMessageQueryCall message) {
		VideoCallController c = ensureInstance();
		c.onIncomingCall(message);
	}

	void onIncomingCall(ArlMessageQueryCall message) {
		try {
			String from = message.getFromUserId();
			queryCall = message;
			AVCall$WaitAnswerTimer t = new AVCall$WaitAnswerTimer(this, from, message.getVideoMsgId(), ANSWER_TIMEOUT,
					new CallAnswerListener(this));
			t.setRepeats(false);
			incomingCall = t;
			t.start();
			CallTone.start();
			Contact2 user = ContactRegistry.getInstance().createContact(from);
			if (user != null) {
				PopupManager.getInstance().showVideoCallMessage(SeeUApplication.getMainWindow(), user,
						isCallActive(), true, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A video message of a call came over the session: the answer of a called user (0 he takes
	 * the call, else he declined or did not answer), the caller gave up before it was answered, or
	 * a user left the call.
	 */
	public static void onVideoMessage(ArlMsgVideo message) {
		VideoCallController c = ensureInstance();
		String from = message.getFromUserId();
		if (message instanceof ArlMsgVideoCallAnswer) {
			c.onAnswer(from, ((ArlMsgVideoCallAnswer) message).getAnswer());
		} else if (message instanceof ArlMsgVideoCallCancel) {
			c.onCallCancelled(from);
		} else if (message instanceof ArlMsgVideoEndOfCall) {
			c.onUserLeft(from);
		}
	}

	void onAnswer(String userId, byte answer) {
		if (!session.containsUser(userId)) {
			return;
		}
		if (window != null) {
			window.hideAllMessagesToUser(userId);
		}
		if (answer == 0) {
			stopWaitTimer();
			prepareConference(this);
			updateState(true);
			return;
		}
		ArrayList users = new ArrayList();
		users.add(userId);
		if (!dropUsers(users, false)) {
			finishCall(0);
		}
	}

	void onCallCancelled(String userId) {
		AVCall$WaitAnswerTimer call = incomingCall;
		if (call == null || userId == null || !userId.equalsIgnoreCase(call.mUserId)) {
			return;
		}
		call.stop();
		CallTone.stop();
		saveCallHistory((short) 3, userId, 0L);
		incomingCall = null;
	}

	void onUserLeft(String userId) {
		if (!session.containsUser(userId)) {
			return;
		}
		session.removeUser(userId);
		if (session.getParticipantCount() == 0) {
			finishCall(0);
		} else {
			updateState(true);
		}
	}

	/** Answers the waiting call: the media server list is asked for, then the call is set up. */
	void acceptIncomingCall() {
		AVCall$WaitAnswerTimer call = incomingCall;
		if (call == null) {
			return;
		}
		call.stop();
		CallTone.stop();
		try {
			session = new CallSession(call.mUserId, null);
			session.setState(CallSession.STATE_RINGING);
			VideoCallWindow w = openWindow();
			session.setDisplay(w.getVideoPanel());
			SwingUtilities.invokeLater(new WindowShowTask(w));
			startMedia();
			callStartTime = System.currentTimeMillis();
			CallRequestCallback request = new CallRequestCallback(this, call.mUserId);
			request.setContext(this);
			DownloadManager.getInstance().addRequest(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Declines the waiting call. */
	void rejectIncomingCall() {
		AVCall$WaitAnswerTimer call = incomingCall;
		if (call == null) {
			return;
		}
		call.stop();
		CallTone.stop();
		session.send(call.mUserId, new ArlMsgVideoCallAnswer((byte) 1));
		saveCallHistory((short) 3, call.mUserId, 0L);
		incomingCall = null;
	}

	/** The link of a popup: a received contact list opens the window to add its contacts; a recorded message's Play downloads it;
	 * received files' download opens their download window. */
	public void onPopupWindowLinkClik(Object link) {
		if (link instanceof ArlMsgContactList) {
			ContactListSender.showReceived((ArlMsgContactList) link);
		} else if (link instanceof ArlMsgRecordedMessage) {
			VodDownloadController.getInstance().enqueueRecorded((ArlMsgRecordedMessage) link);
		} else if (link instanceof ArlMsgSendFiles) {
			SeeUApplication.getMainFrame().downloadFiles((ArlMsgSendFiles) link);
		}
	}

	public void onVCRejectClicked() {
		rejectIncomingCall();
	}

	public void onVCChatClicked() {
		rejectIncomingCall();
	}

	public void onVCAcceptClicked() {
		acceptIncomingCall();
	}

	public void onVCYesClicked(Contact2 contact) {
		acceptIncomingCall();
	}

	public void onVCNoClicked(Contact2 contact) {
		rejectIncomingCall();
	}

	public void onVCChatClicked(Contact2 contact) {
		rejectIncomingCall();
	}

	public void onJoinClicked(Contact2 contact) {
		acceptIncomingCall();
	}

	public void onVCAllowClicked(Contact2 contact) {
		acceptIncomingCall();
	}

	/** Forgets the call's users before a new session is opened. */
	public void reset() {
		synchronized (this) {
			ArrayList<String> users = session.getUserIds();
			for (int i = 0; i < users.size(); i++) {
				session.removeUser(users.get(i));
			}
		}
	}

	/** Opens the session with the peer (incoming: he called). */
	public void open(String peerId, boolean incoming) {
		session.setPeerId(peerId);
		session.addUser(peerId);
		session.setState(incoming ? CallSession.STATE_RINGING : CallSession.STATE_CALLING);
	}

	/** The call is set up with the answering side: the window shows the conference. */
	public static void prepareConference(VideoCallController owner) {
		owner.session.setState(CallSession.STATE_CONNECTED);
		if (owner.callStartTime == 0L) {
			owner.callStartTime = System.currentTimeMillis();
		}
	}

	/** The media server list came: the call's media connection goes to the first server. */
	public static void connectToCentral(VideoCallController owner) {
		ArrayList ips = owner.centralIps;
		if (ips == null || ips.isEmpty()) {
			owner.handleFailure(1);
			return;
		}
		owner.session.setAddress((String) ips.get(0));
		owner.connector.setAddress((String) ips.get(0));
		owner.connector.start();
		owner.active = true;
	}

	/** Makes the call's media connection to a server given as host or host:port. */
	public static class MediaConnector {
		private String address = null;
		private StreamConnection connection = null;

		public void setAddress(String address) {
			this.address = address;
		}

		public String getAddress() {
			return address;
		}

		public synchronized void start() {
			if (address == null) {
				return;
			}
			String host = address;
			int port = 0;
			int colon = address.lastIndexOf(':');
			if (colon > 0) {
				host = address.substring(0, colon);
				try {
					port = Integer.parseInt(address.substring(colon + 1).trim());
				} catch (NumberFormatException e) {
					port = 0;
				}
			}
			if (connection != null) {
				connection.close();
			}
			connection = new StreamConnection(host, port, callId == null ? 0 : callId.hashCode());
			connection.start();
		}

		public synchronized StreamConnection getConnection() {
			return connection;
		}

		public synchronized void close() {
			if (connection != null) {
				connection.close();
				connection = null;
			}
		}
	}

	public static void start(VideoCallController owner) {
		owner.active = true;
		CentralIpRequestListener request = new CentralIpRequestListener(owner);
		request.setOwner(owner);
		try {
			DownloadManager.getInstance().addRequest(request);
		} catch (Exception e) {
			owner.handleFailure(1);
		}
	}

	/** Queues a packet on the call's media connection. */
	public boolean send(PacketBuffer packet) {
		return getSendQueue().send(packet);
	}

	/** The queue of the media connection the desktop sharing sends through. */
	public StreamConnection getSendQueue() {
		StreamConnection c = connector.getConnection();
		return c == null ? new StreamConnection("", 0, 0) : c;
	}

	public ConnectionStarter getStarter() {
		return starter;
	}

	public static void handleEntry(VideoCallController owner, UserCallEntry entry) {
		if (entry != null) {
			owner.items.add(entry);
		}
	}

	public static void doWork(VideoCallController owner) {
		owner.execute();
	}

	/** Runs the tasks the call left to do once its state settled. */
	public void execute() {
		updateState(true);
	}

	public static void process() {
		sync();
	}

	public static void handleCallResult(VideoCallController owner, Object data, Object info) {
		owner.refreshState();
	}

	public void handleItemChange(boolean added, int count) {
		itemCount = count;
		updateState(true);
	}

	public ArrayList getItems() {
		return items;
	}

	public ArrayList getContacts() {
		return items;
	}

	public void setItems(ArrayList list) {
		items = list == null ? new ArrayList() : list;
	}

	public void update(ArrayList list) {
		setItems(list);
	}

	public void submitContacts(ArrayList contacts) {
		VideoCallWindow w = window;
		for (int i = 0; contacts != null && w != null && i < contacts.size(); i++) {
			Object o = contacts.get(i);
			if (o instanceof Contact) {
				w.addToAddContactList((Contact) o);
			}
		}
	}

	public void handleRoom(String roomName) {
		session.setRoom(roomName);
	}

	public void onResendRequestToCommunicate(Object request) {
		if (session.getPeerId() != null && queryCall != null) {
			session.send(session.getPeerId(), queryCall);
		}
	}

	public void sendUpdate(Object key, Object settings) {
	}

	public void releaseClient(Attachment client) {
		if (window != null) {
			window.removeVCMediaClient(client);
		}
	}

	public void fireEvent(VCRecordSceneEvent event) {
		dispatch(event);
	}

	public void dispatch(VCRecordSceneEvent event) {
		RecordSession r = record;
		if (r != null) {
			r.enqueueUIEvent(event);
		}
	}

	public void post(VCRecordSceneEvent event) {
		dispatch(event);
	}

	// ------------------------------------------------------------------ media

	public int getFrameRate(String codec) {
		try {
			int rate = Registry.getRegistry().getUserVideoFrame();
			return rate > 0 ? rate : 15;
		} catch (Exception e) {
			return 15;
		}
	}

	/** The encoder setting of a resolution mode (0 CIF, 1 VGA, 3 QCIF). */
	public ResolutionProfile getResolutionProfile(int resolutionMode) {
		return new ResolutionProfile(resolutionMode == 1 ? 2 : resolutionMode == 3 ? 0 : 1);
	}

	/** One resolution's encoder setting. */
	public static class ResolutionProfile {
		private final int encoderConfig;

		ResolutionProfile(int encoderConfig) {
			this.encoderConfig = encoderConfig;
		}

		public int getEncoderConfig() {
			return encoderConfig;
		}
	}

	public static boolean applyResolution(VideoCallController owner, int mode, int oldMode, boolean applyInfo) {
		return owner.media != null && owner.media.applyResolution(mode, applyInfo);
	}

	public void setVideoState(boolean active, int status) {
		if (window != null) {
			window.setVideoState(active, status);
		}
	}

	public void updateVideoState(boolean active, int status, boolean pending) {
		setVideoState(active, status);
	}

	public void setAudioLevels(float in, float out) {
		if (window != null) {
			window.setAudioLevels(in, out);
		}
	}

	/** Encoded audio of the microphone; it goes to the peers over the media server. */
	public void sendAudio(byte[] data, byte encoding, long timeStamp) {
	}

	/** Encoded video of the camera; it goes to the peers over the media server. */
	public void sendVideo(byte[] data, int length, byte keyFrame, int width, int height, int format) {
	}

	public static void setAutoAdjustMicrophone(boolean auto) {
		VideoCallController c = instance;
		if (c != null && c.media != null) {
			c.media.setMicAutoAdjust(auto);
		}
	}

	/** Plays a sound file once (the dial pad's keys). */
	public static void playSound(String fileName) {
		try {
			java.io.File file = new java.io.File(fileName);
			if (!file.isFile()) {
				return;
			}
			javax.sound.sampled.Clip clip = javax.sound.sampled.AudioSystem.getClip();
			clip.open(javax.sound.sampled.AudioSystem.getAudioInputStream(file));
			clip.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void prepareImage(Image image) {
		if (image != null) {
			image.getWidth(null);
		}
	}

	// ------------------------------------------------------------------ recording

	public static boolean isRecording() {
		return record != null;
	}

	public static boolean isSceneRecording() {
		return record != null;
	}

	public static boolean isRecordRequested() {
		return recordRequested;
	}

	/** Starts recording the call into a new RecordSession; false when it cannot be made. */
	public static boolean startRecording() {
		try {
			recordRequested = true;
			record = new RecordSession();
			record.setRunning(true);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			record = null;
			recordRequested = false;
			return false;
		}
	}

	public static void stopRecording() {
		RecordSession r = record;
		record = null;
		recordRequested = false;
		if (r != null) {
			r.finishSafely();
			r.saveHistoryItem();
			new OwnedSessionTask(Settings.getInstance(), r).start();
		}
	}

	public static void recordAudio(long timeStamp, byte[] data) {
		RecordSession r = record;
		if (r != null) {
			r.writeAudio(timeStamp, data);
		}
	}

	public static void recordVideoFrame(String source, boolean keyFrame, byte[] frame, int length, boolean compressed,
			byte format, int width, int height, boolean mirrored, int rotation) {
		RecordSession r = record;
		if (r == null) {
			return;
		}
		try {
			r.sendFrame(source, keyFrame, frame, length, compressed, format, width, height, mirrored, rotation);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ------------------------------------------------------------------ call history

	/** Keeps the call in the video calls history: 1 answered, 2 placed, 3 missed. */
	static void saveCallHistory(short type, String userId, long duration) {
		try {
			VideoCallHistoryItem item = new VideoCallHistoryItem(callId != null ? callId : UUID.randomUUID().toString(),
					type, System.currentTimeMillis() - duration, duration, type == 3);
			ArrayList ids = new ArrayList();
			ArrayList names = new ArrayList();
			if (userId != null) {
				ids.add(userId);
				names.add(displayNameOf(userId));
			}
			item.setUserIdList(ids, names);
			new SaveVideoCallHistoryThread("", item).start();
			CallRecord record = new CallRecord(item.getMessageID(), type + " " + userId + " " + (System.currentTimeMillis() - duration) + " " + duration);
			CallRecordManager.getQueue().enqueue(new QueueEvent((byte) 1, record));
			CallRecordManager.getQueue().enqueue(new QueueEvent((byte) 0));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void reportCallState(short type, String userId, long duration) {
		saveCallHistory(type, userId, duration);
	}

	public static void reportCallEnded(short type, String userId, long duration) {
		saveCallHistory(type, userId, duration);
	}

	public static void sendCallResult(short type, String userId, long duration) {
		saveCallHistory(type, userId, duration);
	}

	public static void sendCallState(short type, String userId, long duration) {
		saveCallHistory(type, userId, duration);
	}

	public static void updateCallHistory(short type, String userId, long duration) {
		saveCallHistory(type, userId, duration);
	}

	public static void addCallHistory(short type, String userId, long duration) {
		saveCallHistory(type, userId, duration);
	}

	public static void sendCallCode(short type, String userId, long duration) {
		saveCallHistory(type, userId, duration);
	}

	public static void sendCallMessage(short type, String userId, long duration) {
		saveCallHistory(type, userId, duration);
	}

	public static ArrayList getDisplayNames(AVCall$WaitAnswerTimer call, ArrayList userIds) {
		ArrayList names = new ArrayList();
		for (int i = 0; userIds != null && i < userIds.size(); i++) {
			names.add(displayNameOf((String) userIds.get(i)));
		}
		return names;
	}

	private static String displayNameOf(String userId) {
		try {
			Contact2 c = ContactRegistry.getInstance().createContact(userId);
			if (c != null && c.getDisplayName() != null) {
				return c.getDisplayName();
			}
		} catch (Exception e) {
		}
		return userId;
	}

	// ------------------------------------------------------------------ log

	public static void log(String text) {
		synchronized (log) {
			log.add(text);
		}
	}

	public static void trace(String text) {
		log(text);
	}

	public static void logMessage(String text) {
		log(text);
	}

	public static void reportAction(String text) {
		log(text);
	}

	/** Runs one of the call's tasks after the ones before it. */
	static void runTask(Task task) {
		tasks.execute(task::run);
	}

	/** Shows the call window on the event thread. */
	static final class WindowShowTask implements Runnable {
		private final VideoCallWindow window;

		WindowShowTask(VideoCallWindow window) {
			this.window = window;
		}

		public void run() {
			window.setVisible(true);
			window.toFront();
		}
	}

	/** Closes the call window on the event thread. */
	static final class WindowCloseTask implements Runnable {
		private final VideoCallWindow window;

		WindowCloseTask(VideoCallWindow window) {
			this.window = window;
		}

		public void run() {
			window.closeCallWindow();
		}
	}
}
