package arel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

/** The file of a recorded call's scene events: each event of the picture (who shows where) as it came. */
class UIEventHolder {
	private final File file;
	private ObjectOutputStream output = null;

	UIEventHolder(File file) {
		this.file = file;
	}

	void open() throws Exception {
		output = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
	}

	synchronized void store(UIEvent event) throws Exception {
		if (output == null || event.VC_EVENT == null) {
			return;
		}
		output.writeObject(event.VC_EVENT);
		output.reset();
	}

	synchronized void close() throws Exception {
		if (output != null) {
			output.close();
			output = null;
		}
	}
}
