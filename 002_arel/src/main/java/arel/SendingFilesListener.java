/*
 * Action listener that updates the view of its SendingFilesDialog on every action event, ignoring
 * the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendingFilesListener implements ActionListener {
    
    final SendingFilesDialog dialog;
    
    SendingFilesListener(SendingFilesDialog sendingfilesdialog) {
	super();
	this.dialog = sendingfilesdialog;
    }
    
    @Override
    public void actionPerformed(ActionEvent actionevent) {
	SendingFilesDialog.updateView(dialog);
    }
}
