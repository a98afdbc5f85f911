/*
 * Component listener that calls UploadRecordFileWindow.resize on its window after each size
 * change, ignoring the event's details; other component events do nothing.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class UploadRecordFileResizeListener extends ComponentAdapter {
		final UploadRecordFileWindow outer;
		UploadRecordFileResizeListener(UploadRecordFileWindow uploadRecordFileWindow) {
			super();
			outer = uploadRecordFileWindow;
		}
		@Override
		public void componentResized(ComponentEvent e) {
			UploadRecordFileWindow.resize(outer);
		}
}
