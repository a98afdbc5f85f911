/*
 * Worker thread that prepares the dialog's selected files and starts sending them. It switches the
 * dialog to its progress view and makes sure a request queue exists and is ready. It then totals
 * the file sizes to set up the sending state, builds one transfer per file, and submits a callback
 * for the first transfer. All dialog state is reached through static accessors on
 * SendingFilesDialog.
 */
package arel;

import java.io.File;

class FileSendingThread extends Thread
{
    final SendingFilesDialog dialog;
    
    FileSendingThread(final SendingFilesDialog dialog, final String s) {
        super(s);
        this.dialog = dialog;
    }
    
    @Override
    public void run() {
        final boolean branchFlag = SendFilesPanel.branchFlag;
        try {
            this.dialog.showDownloadingPanel();
            this.dialog.updateView(SendingFilesDialog.getSendingView(this.dialog));
            if (!branchFlag) {
                if (SendingFilesDialog.getRequestQueue(this.dialog) == null) {
                    // A missing queue is created lazily; if the queue reports it is not ready, the
                    // thread ends without sending anything.
                    SendingFilesDialog.setRequestQueue(this.dialog, DownloadManager.create());
                }
                if (!SendingFilesDialog.getRequestQueue(this.dialog).isReady()) {
                    return;
                }
                SendingFilesDialog.setFiles(this.dialog, new File[SendingFilesDialog.getFileItems(this.dialog).size()]);
            }
            SendingFilesDialog.setTransfers(this.dialog, new FileTransferBase[SendingFilesDialog.getFileItems(this.dialog).size()]);
            // Running total of file lengths: files of 100 and 250 bytes give 350, which is passed
            // with the file count to initSendingState.
            long n = 0L;
            int i = 0;
            while (true) {
                if (i < SendingFilesDialog.getFileItems(this.dialog).size()) {
                    n += ((FileEntry2)SendingFilesDialog.getFileItems(this.dialog).get(i)).file.length();
                    ++i;
                    if (branchFlag) {
                        break;
                    }
                    continue;
                }
                this.dialog.initSendingState(SendingFilesDialog.getFiles(this.dialog).length, n, SendingFilesDialog.getSendingState(this.dialog));
                break;
            }
            for (int j = 0; j < SendingFilesDialog.getFileItems(this.dialog).size(); ++j) {
                final FileEntry2 fileItem2 = (FileEntry2)SendingFilesDialog.getFileItems(this.dialog).get(j);
                SendingFilesDialog.getFiles(this.dialog)[j] = fileItem2.file;
                n += fileItem2.file.length();
                SendingFilesDialog.getTransfers(this.dialog)[j] = new FileSendTransfer(this, j, SendingFilesDialog.getFiles(this.dialog)[j]);
                if (branchFlag) {
                    return;
                }
            }
            // Only the transfer at index 0 is submitted here; with no files this index throws, and
            // the catch below ends the thread quietly.
            SendingFilesDialog.getRequestQueue(this.dialog).submit(SendingFilesDialog.createCallback(this.dialog, SendingFilesDialog.getTransfers(this.dialog)[0]));
        }
        catch (Exception ex) {}
    }
}
