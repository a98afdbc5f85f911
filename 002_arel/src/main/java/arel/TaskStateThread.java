package arel;

class TaskStateThread extends ManagedThread {
	final Flags target;
	final TaskRunner source;
	TaskStateThread(TaskRunner source, Flags target) {
		super();
		this.source = source;
		this.target = target;
	}
	@Override
	public void run() {
		BufferWindow frame = TaskRunner.getWideFrame();
		target.buffer = frame.getBuffer();
		target.done = true;
	}
}
