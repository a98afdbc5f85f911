package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing the upload window ends its upload, on a thread of its own. */
class UploadRecordFileWindowListener extends WindowAdapter {
	final UploadRecordFileWindow window;

	UploadRecordFileWindowListener(UploadRecordFileWindow window) {
		this.window = window;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		new UploadRecordThread(this, "end recorded file upload").start();
	}
}
