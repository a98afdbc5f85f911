/*
 * Runs tasks taken from the logger's queue in order until the queue field is null; any exception
 * also nulls it. A non-zero MessageLogger.count stops the thread after one task.
 */
package arel;

class QueueConsumerThread extends Thread {
	
	final MessageLogger owner;
	
	QueueConsumerThread(MessageLogger arg) {
		owner = arg;
	}
	
	@Override
	public void run() {
		int flag = MessageLogger.count;
		try {
			while (MessageLogger.getQueue(owner) != null) {
				Task action = (Task)MessageLogger.getQueue(owner).take();
				action.run();
				if (flag != 0) {
					return;
				}
			}
			MessageLogger.setQueue(owner, null);
		} catch (Exception ex) {
			MessageLogger.setQueue(owner, null);
		}
	}
	
}
