/*
 * Runs the send of files dropped on a recipients list on its own thread, sending them to one
 * contact and then telling the drop event whether the send succeeded.
 */
package arel.vod;

import arel.Contact;
import arel.SeeUApplication;

import java.awt.dnd.DropTargetDropEvent;
import java.util.List;

class DropSendThread extends Thread {

    DropSendThread(final VodInformationPanel$RecipientsList list,
                   final Contact account,
                   final List files,
                   final DropTargetDropEvent event) {
        this.list = list;
        this.account = account;
        this.files = files;
        this.event = event;
    }

    public void run() {
        try {
            final boolean success = SeeUApplication.m().doSendFilesOnDrop(account, files);
            // Reached only if the send returns normally; if it throws, the empty catch skips
            // dropComplete.
            event.dropComplete(success);
        } catch (final Exception e) {
        }
    }

    private final VodInformationPanel$RecipientsList list;
    private final Contact account;
    private final List files;
    private final DropTargetDropEvent event;
}
