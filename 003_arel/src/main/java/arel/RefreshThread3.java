/*
 * Refreshes the task, then hands its value to its receiver, so the value read comes after the
 * refresh; exceptions end the run silently.
 */
package arel;

class RefreshThread3 extends Thread {


	final ComponentParent task;


	RefreshThread3(final ComponentParent task) {
		this.task = task;
	}


	public void run() {
		try {
			task.refresh(task);
			task.getReceiver(task).update(task.getValue(task));
		} catch (final Exception e) {
		}
	}


}
