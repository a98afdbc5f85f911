package arel;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The queue of tasks a TaskQueueConsumerThread takes and runs one by one until the queue is let go.
 */
class TaskQueue {

	// TaskQueueConsumerThread: set, the consumer runs one task and ends
	static boolean disabled = false;

	private BlockingQueue queue = new LinkedBlockingQueue();

	TaskQueue() {
	}

	static BlockingQueue getQueue(TaskQueue tasks) {
		return tasks.queue;
	}

	static void setQueue(TaskQueue tasks, BlockingQueue queue) {
		tasks.queue = queue;
	}
}
