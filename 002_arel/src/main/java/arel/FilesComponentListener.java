package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * The download window of received files was resized or shown: it is painted again.
 */
class FilesComponentListener extends ComponentAdapter {
	final MFDownloadFiles files;

	FilesComponentListener(MFDownloadFiles files) {
		this.files = files;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		files.updateView();
	}

	@Override
	public void componentShown(ComponentEvent e) {
		files.updateView();
	}
}
