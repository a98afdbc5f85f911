/*
 * Forwards any action event from the sending-files dialog's controls to
 * SendingFilesDialog.onAction without inspecting it.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendingFilesDialogActionListener implements ActionListener {
	
	final SendingFilesDialog dialog;

	SendingFilesDialogActionListener(SendingFilesDialog dialog) {
		this.dialog = dialog;
	}
	
	public void actionPerformed(ActionEvent e){
		dialog.onAction();
	}
	
}
