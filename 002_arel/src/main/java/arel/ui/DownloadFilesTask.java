/*
 * Opens a download window for the history item carried by a send-files message and hooks the
 * application sound notifier into it. It then shows the window, starts the download, and marks
 * that item as downloaded in the frame's download history.
 */
package arel.ui;

import arel.SeeUApplication;
import arel.ArlMsgSendFiles;
import arel.MFDownloadFiles;

import arel.registry.FileDownloadedHistoryItem;

class DownloadFilesTask implements Runnable {

    /**
     * Constructor. 
     * 
     * @param aMain reference to main frame
     * @param aFiles reference to files message
     */
    DownloadFilesTask(
            final SeeUMainFrame aMain,
            final ArlMsgSendFiles aFiles) { 
        this.frame = aMain;
        this.files = aFiles;
    }

    @Override
    public void run() {
        try {
            final FileDownloadedHistoryItem historyItem
            = files.getHistoryItem();
            final MFDownloadFiles downloadFilesPanel
            = new MFDownloadFiles(historyItem);
            downloadFilesPanel.addSoundNotifyListener(
                    SeeUApplication.getSoundNotifier());
            downloadFilesPanel.setVisible(true);
            downloadFilesPanel.startDownloadFiles();
            // This runs only after startDownloadFiles returns. If any earlier step throws, the
            // exception is swallowed and the history is left unchanged.
            SeeUMainFrame.getDownloadHistory(frame).updateDownloadedFilesHistory(
                    historyItem.getItemId(), true);
        } catch (final Exception e) {
        }
    }

    final SeeUMainFrame frame;
    final ArlMsgSendFiles files;
}
