package arel;

/**
 * A job for the call records' queue (MessageQueueThread): 0 send the pending records, 1 add a
 * record to them, 2 forget a record the service confirmed, 3 stop the queue, 4 save the pending
 * records without taking them off the list.
 */
class QueueEvent {
	public final byte type;
	public final CallRecord record;

	QueueEvent(byte type) {
		this(type, null);
	}

	QueueEvent(byte type, CallRecord record) {
		this.type = type;
		this.record = record;
	}
}
