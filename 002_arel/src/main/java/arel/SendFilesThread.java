/*
 * Background thread that prepares and starts sending the files listed in a SendingFilesDialog,
 * keeping all of its state in that dialog through static accessors. It shows the downloading panel
 * and makes sure a DownloadManager exists, falling back to the shared instance. It then sizes the
 * files and transfers arrays to the item list, totals the file lengths for initSendingState, and
 * fills both arrays with one FileSendListener per file. Finally it starts the manager on the first
 * transfer. Any exception ends the thread silently.
 */
package arel;

import java.io.File;

class SendFilesThread extends Thread {
    final SendingFilesDialog dialog;
    final boolean detailed;

    SendFilesThread(SendingFilesDialog sendingfilesdialog, String s, boolean flag) {
        super(s);
        dialog = sendingfilesdialog;
        detailed = flag;
    }

    public void run() {
        boolean nd = SendFilesPanel.flowGuard;

        try {
            dialog.showDownloadingPanel();
            dialog.updateView(detailed);

            DownloadManager downloadmanager = SendingFilesDialog.getManager(dialog);
            if (downloadmanager == null) {
                SendingFilesDialog.setManager(dialog, DownloadManager.getInstance());
            }
            // An unavailable manager ends the thread before any arrays are built.
            if (!SendingFilesDialog.getManager(dialog).isAvailable()) {
                return;
            }
            SendingFilesDialog.setFiles(dialog, new File[SendingFilesDialog.getFileItems(dialog).size()]);
            SendingFilesDialog.setTransfers(dialog, new FileTransferBase[SendingFilesDialog.getFileItems(dialog).size()]);
            long l = 0L;
            int i = 0;
            do {
                if (i >= SendingFilesDialog.getFileItems(dialog).size()) {
                    dialog.initSendingState(SendingFilesDialog.getFiles(dialog).length, l, SendingFilesDialog.getProgressBar(dialog));
                    break;
                }
                l += ((FileEntry2) SendingFilesDialog.getFileItems(dialog).get(i)).file.length();
                i++;
            } while (!nd);
            for (int j = 0; j < SendingFilesDialog.getFileItems(dialog).size(); j++) {
                final FileEntry2 entry = (FileEntry2) SendingFilesDialog.getFileItems(dialog).get(j);
                SendingFilesDialog.getFiles(dialog)[j] = entry.file;
                l += entry.file.length();
                SendingFilesDialog.getTransfers(dialog)[j] = new FileSendListener(this, j, SendingFilesDialog.getFiles(dialog)[j]);
                if (nd) {
                    return;
                }
            }

            // Only the first transfer is started here; with no file items, the index 0 access
            // throws and the catch ends the thread.
            SendingFilesDialog.getManager(dialog).start(SendingFilesDialog.setCurrentTransfer(dialog, SendingFilesDialog.getTransfers(dialog)[0]));
        } catch (Exception ex) {
        }
    }
}
