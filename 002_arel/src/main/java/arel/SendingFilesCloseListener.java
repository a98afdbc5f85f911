/*
 * Action listener that calls onCloseClick on the sending-files dialog it was built with, for every
 * action event it receives.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendingFilesCloseListener implements ActionListener {
    final SendingFilesDialog dialog;
    SendingFilesCloseListener(SendingFilesDialog dlg) {
        this.dialog = dlg;
    }
    public void actionPerformed(ActionEvent e) {
        this.dialog.onCloseClick();
    }
}
