package arel;

/**
 * The named background threads of the program: a Thread with a name and, for the threads that
 * run on behalf of a ManagedTask, that task (getTask).
 */
public class NamedThread extends Thread {

	public static int flag;
	public static int state;
	public static int controlFlag;
	public static int controlCounter;

	private ManagedTask task = null;

	public NamedThread() {
		super();
	}

	public NamedThread(String name) {
		super(name);
	}

	public NamedThread(String name, ManagedTask task) {
		super(name);
		this.task = task;
	}

	public ManagedTask getTask() {
		return task;
	}
}
