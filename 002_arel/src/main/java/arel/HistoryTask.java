package arel;

/**
 * One job of the chat history store's queue: what to do (the code) and on what (the payload: a
 * message, a list of messages, or a {@link HistoryFilterRequest}).
 */
class HistoryTask {

	final Object payload;
	final short code;

	HistoryTask(Object payload, short code) {
		this.payload = payload;
		this.code = code;
	}
}
