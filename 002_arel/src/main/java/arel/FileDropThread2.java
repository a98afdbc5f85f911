/*
 * Runs the send-on-drop work on its own thread: it hands the dropped files and recipients to
 * SeeUApplication.doSendFilesOnDrop and reports the boolean result to the drop event.
 */
package arel;

import java.awt.dnd.DropTargetDropEvent;
import java.util.ArrayList;
import java.util.List;

class FileDropThread2 extends Thread {
	
	final ArrayList files;
	final List recipients;
	final DropTargetDropEvent dropEvent;
	final ContactViewList contactList;

	FileDropThread2(ContactViewList contactViewList, ArrayList arraylist, List list, DropTargetDropEvent droptargetdropevent) {
		this.contactList = contactViewList;
		this.files = arraylist;
		this.recipients = list;
		this.dropEvent = droptargetdropevent;
	}

	public void run() {
		try {
			
			boolean flag = SeeUApplication.getInstance().doSendFilesOnDrop(files, recipients);
			// If the send throws, dropComplete is not called.
			dropEvent.dropComplete(flag);
		} catch (Exception exception) {
		}
	}
}
