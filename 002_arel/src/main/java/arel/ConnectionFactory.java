package arel;

import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The program's log factory: get(name) hands out the log of that name (one ConnectionLog a name).
 * What the logs register is queued (ServiceRequestHolder) and written by one background thread
 * (NamedConnectionThread, which runs runTask), so that logging never waits on the disk.
 */
public class ConnectionFactory {

	private static ConnectionFactory instance = null;

	private final Hashtable logs = new Hashtable();
	private final LinkedBlockingQueue queue = new LinkedBlockingQueue();

	private ConnectionFactory() {
		NamedConnectionThread writer = new NamedConnectionThread(this, "log writer");
		writer.setDaemon(true);
		writer.start();
	}

	public static synchronized ConnectionFactory getInstance() {
		if (instance == null) {
			instance = new ConnectionFactory();
		}
		return instance;
	}

	/** The log of this name; the same name gives the same log. */
	public synchronized ConnectionLog get(String name) {
		if (name == null) {
			name = "";
		}
		ConnectionLog log = (ConnectionLog) logs.get(name);
		if (log == null) {
			log = new ConnectionLog(this, name);
			logs.put(name, log);
		}
		return log;
	}

	void add(ServiceRequestHolder entry) {
		queue.offer(entry);
	}

	/** The writer thread's work: writes each queued line to its log, for as long as the program runs. */
	static void runTask(ConnectionFactory factory) {
		while (true) {
			try {
				ServiceRequestHolder entry = (ServiceRequestHolder) factory.queue.take();
				entry.getRequest().write(entry.getKey());
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
			}
		}
	}
}
