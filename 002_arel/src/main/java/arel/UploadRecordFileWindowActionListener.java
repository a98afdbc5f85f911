/*
 * Sets the upload window busy through setBusy(true) on any action event; this listener never
 * clears that state.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UploadRecordFileWindowActionListener implements ActionListener {
	
	final UploadRecordFileWindow uploadWindow;
	
	UploadRecordFileWindowActionListener(UploadRecordFileWindow uploadWindow) {
		this.uploadWindow = uploadWindow;
	}
	
	public void actionPerformed(ActionEvent e){
		uploadWindow.setBusy(true);
	}
	
}
