package arel;

import java.util.ArrayList;

/**
 * Keeps the call records: the pending ones (not sent yet) and the saved ones (sent, waiting for
 * the service to confirm them), with the queue that works them (MessageQueueThread) and the state
 * of its retries after a failed send.
 */
public class CallRecordManager {
	private static final int RETRY_DELAY = 30000;
	private static final int MAX_RETRIES = 5;
	private static final int INITIAL_RETRY_STATE = 0;

	private static ArrayList<CallRecord> pendingRecords = new ArrayList<CallRecord>();
	private static ArrayList<CallRecord> savedRecords = null;
	private static CallRecordManager instance = null;
	private static MessageQueueThread queue = null;

	private final ConnectionLog logger = ConnectionFactory.getInstance().get("");
	private int retryState = INITIAL_RETRY_STATE;

	private CallRecordManager() {
	}

	/** The queue, started with the first use. */
	public static synchronized MessageQueueThread getQueue() {
		if (queue == null) {
			instance = new CallRecordManager();
			queue = new MessageQueueThread(instance);
			queue.start();
		}
		return queue;
	}

	static ArrayList<CallRecord> getPendingRecords() {
		return pendingRecords;
	}

	static void setPendingRecords(ArrayList<CallRecord> records) {
		pendingRecords = records;
	}

	static ArrayList<CallRecord> getSavedRecords() {
		return savedRecords;
	}

	static void setSavedRecords(ArrayList<CallRecord> records) {
		savedRecords = records;
	}

	static ConnectionLog getLogger(CallRecordManager owner) {
		return owner.logger;
	}

	static int getRetryDelay(CallRecordManager owner) {
		return RETRY_DELAY;
	}

	static boolean canRetry(CallRecordManager owner) {
		return owner.retryState < MAX_RETRIES;
	}

	static int getRetryState(CallRecordManager owner) {
		return owner.retryState;
	}

	static void setRetryState(CallRecordManager owner, int state) {
		owner.retryState = state;
	}

	static void resetRetryState(CallRecordManager owner) {
		owner.retryState = INITIAL_RETRY_STATE;
	}

	static int getMaxRetries(CallRecordManager owner) {
		return MAX_RETRIES;
	}

	static int getInitialRetryState(CallRecordManager owner) {
		return INITIAL_RETRY_STATE;
	}
}
