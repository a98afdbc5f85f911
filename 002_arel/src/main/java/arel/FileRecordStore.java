package arel;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** The file of a recorded call's events: each record its time stamp, its length and its bytes. */
public class FileRecordStore {
	private final File file;
	private DataOutputStream output = null;

	public FileRecordStore(File file) {
		this.file = file;
	}

	public void openOutput() throws Exception {
		output = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
	}

	public synchronized void writeRecord(long stamp, byte[] bytes) throws Exception {
		if (output == null) {
			return;
		}
		output.writeLong(stamp);
		output.writeInt(bytes.length);
		output.write(bytes);
	}

	public synchronized void closeStore() throws Exception {
		if (output != null) {
			output.close();
			output = null;
		}
	}
}
