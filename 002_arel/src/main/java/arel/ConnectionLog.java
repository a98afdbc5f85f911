package arel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * One log of the ConnectionFactory: register(message) queues a line, and the factory's writer
 * thread appends it, with the time, to the file that the log's name gives (a name that is not a
 * path is a file in the system's temporary folder). A log without a name writes nothing.
 */
public class ConnectionLog {

	private final ConnectionFactory owner;
	private final String name;

	ConnectionLog(ConnectionFactory owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	public void register(String message) {
		owner.add(new ServiceRequestHolder(owner, this, message));
	}

	void write(String message) throws IOException {
		if (name.length() == 0) {
			return;
		}
		File file = new File(name);
		if (!file.isAbsolute()) {
			file = new File(System.getProperty("java.io.tmpdir"), name);
		}
		FileWriter out = new FileWriter(file, true);
		try {
			out.write(new Date() + " " + message + System.getProperty("line.separator"));
		} finally {
			out.close();
		}
	}
}
