package arel;

import arel.registry.Registry;
import arel.registry.VideoCallHistoryItem;

import java.util.ArrayList;

/**
 * What the user does with one participant of a call from the participant's menu: start a chat
 * with him, send him files, ask him again to communicate; and the calls with him kept in the
 * history. Each runs on a thread of its own ({@link ChatSessionStartThread},
 * {@link SendFilesThread2}, {@link ResendRequestThread}, {@link RecordLoaderThread}) that hands it
 * to the call controller's listener; while one runs, asking again does nothing.
 */
public class CommunicationSession {

	private final String mUserId;
	private final Object mChatSession;
	private Object mRequest = null;
	private ArrayList mFiles = null;
	private final ArrayList<VideoCallHistoryItem> mRecords = new ArrayList<VideoCallHistoryItem>();

	private volatile boolean mPending = false;
	private volatile boolean mResending = false;
	private volatile boolean mSending = false;
	private volatile boolean mLoading = false;

	/**
	 * @param userId the participant
	 * @param chatSession what the chat listener starts the chat with
	 * @param request the request to communicate that is sent again
	 */
	public CommunicationSession(String userId, Object chatSession, Object request) {
		mUserId = userId;
		mChatSession = chatSession;
		mRequest = request;
	}

	public String getUserId() {
		return mUserId;
	}

	public synchronized void startChatSession() {
		if (mPending) {
			return;
		}
		setPending(true);
		new ChatSessionStartThread(this, "chat session").start();
	}

	public synchronized void sendFiles(ArrayList files) {
		if (mSending) {
			return;
		}
		mFiles = files;
		setSending(true);
		new SendFilesThread2(this, "send files").start();
	}

	public synchronized void resendRequestToCommunicate() {
		if (mResending) {
			return;
		}
		setResending(true);
		new ResendRequestThread(this, "request to communicate").start();
	}

	/** Loads the calls with the participant from the history. */
	public synchronized void loadHistory() {
		if (mLoading) {
			return;
		}
		mLoading = true;
		new RecordLoaderThread(this, "call records").start();
	}

	public ArrayList<VideoCallHistoryItem> getRecords() {
		synchronized (mRecords) {
			return new ArrayList<VideoCallHistoryItem>(mRecords);
		}
	}

	public boolean isLoading() {
		return mLoading;
	}

	public void setPending(boolean pending) {
		mPending = pending;
	}

	public void setResending(boolean resending) {
		mResending = resending;
	}

	public void setSending(boolean sending) {
		mSending = sending;
	}

	static Object getChatSession(CommunicationSession session) {
		return session.mChatSession;
	}

	static ArrayList getFiles(CommunicationSession session) {
		return session.mFiles;
	}

	static Object getRequest(CommunicationSession session) {
		return session.mRequest;
	}

	static void setLoading(CommunicationSession session, boolean loading) {
		session.mLoading = loading;
	}

	/** The calls of the history the participant took part in. */
	static void loadRecords(CommunicationSession session) {
		ArrayList<VideoCallHistoryItem> found = new ArrayList<VideoCallHistoryItem>();
		try {
			ArrayList history = Registry.getRegistry().getVideoCallsHistory();
			if (history != null) {
				for (Object o : history) {
					VideoCallHistoryItem item = (VideoCallHistoryItem) o;
					ArrayList ids = item.getUserIdList();
					if (ids != null && session.mUserId != null) {
						for (Object id : ids) {
							if (session.mUserId.equalsIgnoreCase(String.valueOf(id))) {
								found.add(item);
								break;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		synchronized (session.mRecords) {
			session.mRecords.clear();
			session.mRecords.addAll(found);
		}
	}
}
